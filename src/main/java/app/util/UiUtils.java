package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dailyhabits.MyApplication;

/**
 * View helpers: dp conversion, background styling and RecyclerView setup.
 */

public class UiUtils {

    /** application context. */
    public static Context appContext = MyApplication.getInstance().getApplicationContext();

    /**
     * Converts a dp value to pixels.
     * @param dipValue value in dp
     * @return value in pixels
     */
    public static int dpToPx(float dipValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        return (int) (scale * dipValue + 0.5f);
    }

    /**
     * Apply color style.
     * @param view view whose background is a {@link GradientDrawable}
     * @param color fill color
     * @param isfill whether the filled stroke is used
     */
    public static void applyColorStyle(View view,String color,boolean isfill){
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(!TextUtils.isEmpty(color)?Color.parseColor(color):Color.parseColor("#eeeeee"));
        if(isfill){
            drawable.setStroke(4, Color.parseColor("#333333"));
        }else{
            drawable.setStroke(4, Color.parseColor("#ffffff"));
        }
        view.setBackground(drawable);
    }


    /**
     * Apply view style.
     * @param view view whose background is a {@link GradientDrawable}
     * @param isFill whether the filled stroke is used
     */
    public static void applyFillStyle(View view,boolean isFill){
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(Color.parseColor("#eeeeee"));
        if(isFill){
            drawable.setStroke(4, Color.parseColor("#ff9500"));
        }else{
            drawable.setStroke(4, Color.parseColor("#cccccc"));
        }
        view.setBackground(drawable);
    }

    /**
     * Set recycler view.
     *
     * @param recyclerView recycler view
     * @param layoutManager layout manager
     */
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


}
