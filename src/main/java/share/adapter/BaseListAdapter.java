/*
 * Base adapter that shows a List in an Android list view, keeping the list as given; subclasses
 * only write convert. getView asks ViewHolder.get for a holder built from layoutId. It passes that
 * holder and the item at the position to convert, then returns the holder's view. A null list
 * counts as empty.
 */
package share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvofen.distancedays.sharelib.adapter.ViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter  {

    public List<T> items;
    public Context context;
    public int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.items = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Returns null when the list is null or empty, or when position is at or past its size.
        // With three items, position 3 gives null, so convert may be handed a null item.
        if (items != null && getCount() > 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 绑定数据
     */
    public abstract void convert(ViewHolder viewHolder, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId,
                position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }
}
