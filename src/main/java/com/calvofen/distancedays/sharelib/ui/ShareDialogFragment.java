/*
 * A dialog that shows one grid cell per AppShareManager.ShareToType. A tap builds a ShareContent
 * from the fragment arguments and hands it to AppShareManager along with the share view.
 * newInstance keeps the background image resource and the texts in the arguments, so they survive
 * fragment recreation. The share view is held only in a field set through setShareView, so unlike
 * the arguments it is not restored on recreation. Grid positions map to the enum's values() order,
 * which the adapter is also built from. Cancel only dismisses.
 */
package com.calvofen.distancedays.sharelib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.distancedays.sharelib.R;
import com.calvofen.distancedays.sharelib.adapter.ViewHolder;
import com.calvofen.distancedays.sharelib.manager.AppShareManager;

import java.util.Arrays;

import share.adapter.BaseListAdapter;
import share.model.ShareContent;

/**
 * Lists the share targets. Choosing one shares a poster of the share view on it; cancel shares
 * nothing.
 */
public class ShareDialogFragment extends DialogFragment {
    /**
     * Argument keys used both by newInstance to store values and by share() to read them back.
     */
    public static final String KEY_IMAGE = "image";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_URL = "url";

    public RecyclerView shareView;

    public static ShareDialogFragment newInstance(int imageResId, String title, String content, String url) {
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, imageResId);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_URL, url);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setShareView(RecyclerView shareView) {
        this.shareView = shareView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.share_dialog, container, false);
        GridView grid = root.findViewById(R.id.share_grid);
        // One cell per enum constant in declaration order, each showing the icon and title
        // resources that the constant supplies.
        grid.setAdapter(new BaseListAdapter<AppShareManager.ShareToType>(getContext(), R.layout.share_item,
                Arrays.asList(AppShareManager.ShareToType.values())) {
            @Override
            public void convert(ViewHolder viewHolder, AppShareManager.ShareToType item) {
                ((ImageView) viewHolder.getView(R.id.share_icon)).setImageResource(item.getIconResId());
                ((TextView) viewHolder.getView(R.id.share_title)).setText(item.getTitleResId());
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes values() directly; this holds because the adapter was built
                // from the same array in the same order. For example, position 0 is the first
                // constant.
                share(AppShareManager.ShareToType.values()[position]);
            }
        });
        root.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    /**
     * A poster (share type 2) of the share view on the background image, with the arguments' texts.
     */
    public void share(AppShareManager.ShareToType type) {
        // Each value is read back under the key newInstance stored it with; the image resource id
        // is an int and the rest are strings.
        Bundle args = getArguments();
        ShareContent content = new ShareContent();
        content.setShareType(2);
        content.setBgResId(args.getInt(KEY_IMAGE));
        content.setTitle(args.getString(KEY_TITLE));
        content.setContent(args.getString(KEY_CONTENT));
        content.setContentUrl(args.getString(KEY_URL));
        // Passes the host activity and the current shareView field to the manager, which prepares
        // and sends the share.
        AppShareManager.getInstance().share(getActivity(), type, content, shareView);
        // The dialog closes right after handing off, whatever the outcome of the share.
        dismiss();
    }
}
