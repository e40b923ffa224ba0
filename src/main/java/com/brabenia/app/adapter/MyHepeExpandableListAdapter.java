/*
 * Backs a two-level list whose groups are titles and whose children are HepeItem question and
 * answer pairs, the answer being HTML. As in the other expandable adapter, gData and iData are
 * parallel lists indexed by group position, and row views are reused through holders kept in their
 * tags. Each child bind shows the answer first without images. It then re-parses the answer on a
 * background thread that fetches each image, and posts the finished text back to the row.
 */
package com.brabenia.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenia.app.R;
import com.brabenia.app.entity.HepeItem;

import java.net.URL;
import java.util.ArrayList;

public class MyHepeExpandableListAdapter extends BaseExpandableListAdapter {


    private ArrayList<String> gData;
    /**
     * Outer index matches gData's index; inner index is the child position within that group.
     */
    private ArrayList<ArrayList<HepeItem>> iData;
    private Context mContext;

public MyHepeExpandableListAdapter(ArrayList<String> gData, ArrayList<ArrayList<HepeItem>> iData, Context mContext){
        this.gData = gData;
        this.iData = iData;
        this.mContext = mContext;
        }


@Override
public int getGroupCount(){

        return gData.size();

        }



@Override
public int getChildrenCount(int groupPosition){

        return iData.get(groupPosition).size();

        }


@Override
public String getGroup(int groupPosition){

        return gData.get(groupPosition);

        }


@Override
public HepeItem getChild(int groupPosition,int childPosition){

        return iData.get(groupPosition).get(childPosition);

        }


@Override
public long getGroupId(int groupPosition){

        return groupPosition;

        }


@Override
public long getChildId(int groupPosition,int childPosition){

        return childPosition;

        }


@Override
public boolean hasStableIds(){

        return false;

        }

@Override
public boolean isChildSelectable(int groupPosition,int childPosition){
        return true;
        }


@Override
public View getGroupView(int groupPosition,boolean isExpanded,View convertView,ViewGroup parent){

        ViewHolderGroup holder = null;

        if(convertView == null){

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group,parent,false);

        holder = new ViewHolderGroup();

        holder.tv_group_name =  (TextView)convertView.findViewById(R.id.tv_group_name);

        convertView.setTag(holder);
        }else{

        holder = (ViewHolderGroup)convertView.getTag();

        }

        holder.tv_group_name.setText(gData.get(groupPosition));

        return convertView;
        }

@Override
public View getChildView(int groupPosition,int childPosition,boolean isLastChild,View convertView,ViewGroup parent){

        ViewHolderItem holder = null;

        if(convertView == null){

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hepe_child,parent,false);

        holder = new ViewHolderItem();

        holder.tv_name =  (TextView)convertView.findViewById(R.id.tv_name);
        holder.tv_txt =  (TextView)convertView.findViewById(R.id.tv_txt);

        convertView.setTag(holder);

        }else{

        holder = (ViewHolderItem)convertView.getTag();

        }
        holder.tv_name.setText(iData.get(groupPosition).get(childPosition).getQuestion());
        String HtmlText=iData.get(groupPosition).get(childPosition).getAnswer();
        // The answer is rendered as HTML; img tags are resolved by the getter below, and no custom
        // tag handler is used. The getter reads the network, which the main thread may not do: the
        // text is shown at once, and again with its images once they are fetched, unless the row
        // has been bound to another answer by then.
        final TextView tv_txt = holder.tv_txt;
        // The tag goes on the text view itself, not on convertView, whose tag already holds the
        // ViewHolder. equals compares the answer text, so two rows with identical answers accept
        // each other's results.
        tv_txt.setTag(HtmlText);
        tv_txt.setText(Html.fromHtml(HtmlText));
        // A new thread is started on every child bind, so scrolling back and forth starts repeated
        // fetches for the same answer.
        new Thread(() -> {
            Spanned html = Html.fromHtml(HtmlText, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    try {
                        //加载图片
                        URL url = new URL(source);
                        // If the stream cannot be opened, or createFromStream returns null so
                        // setBounds throws, the exception is caught and that image gets null.
                        drawable = Drawable.createFromStream(url.openStream(), null);
                        // Bounds are the drawable's intrinsic size, so the image is drawn at its
                        // own dimensions rather than scaled to the text view's width.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return drawable;
                }
            }, null);
            // post runs the update on the view's UI thread, the only thread allowed to change the
            // text.
            tv_txt.post(() -> {
                if (HtmlText.equals(tv_txt.getTag())) {
                    tv_txt.setText(html);
                }
            });
        }).start();
        return convertView;
        }

private static class ViewHolderGroup{
    private TextView tv_group_name;
}

private static class ViewHolderItem{
    private ImageView img_icon;
    private TextView tv_name;
    private TextView tv_txt;


}



}
