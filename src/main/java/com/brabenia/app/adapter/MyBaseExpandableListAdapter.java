/*
 * Backs a two-level list of named groups, each expanding to rows of Icon records shown as four
 * text fields. The group list and the child lists are parallel: group i's children are iData's
 * entry i, so iData needs at least as many entries as gData has names. Group and child views are
 * reused through holders kept in each row view's tag.
 */
package com.brabenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenia.app.R;
import com.brabenia.app.entity.Icon;

import java.util.ArrayList;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {


    private ArrayList<String> gData;
    /**
     * Outer index matches gData's index; inner index is the child position within that group.
     */
    private ArrayList<ArrayList<Icon>> iData;
    private Context mContext;

public MyBaseExpandableListAdapter(ArrayList<String> gData, ArrayList<ArrayList<Icon>> iData, Context mContext){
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
public Icon getChild(int groupPosition,int childPosition){

        return iData.get(groupPosition).get(childPosition);

        }


/**
 * Ids are plain positions, so child ids repeat across groups; hasStableIds returning false tells
 * the list not to rely on them across data changes.
 */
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

        // A new row is inflated once and its looked-up views cached in the tag; a recycled row
        // takes the cached holder instead of searching its views again.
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

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child,parent,false);

        holder = new ViewHolderItem();

        holder.xxmc =  (TextView)convertView.findViewById(R.id.xxmc);
        holder.symd =  (TextView)convertView.findViewById(R.id.symd);
        holder.sycj =  (TextView)convertView.findViewById(R.id.sycj);
        holder.sjqk =  (TextView)convertView.findViewById(R.id.sjqk);

        convertView.setTag(holder);

        }else{

        holder = (ViewHolderItem)convertView.getTag();

        }
        // Every bind overwrites all four texts, so a recycled row never keeps the previous child's
        // values; the fourth view is filled from getSjzt.
        holder.xxmc.setText(iData.get(groupPosition).get(childPosition).getXxmc());
        holder.symd.setText(iData.get(groupPosition).get(childPosition).getSymd());
        holder.sycj.setText(iData.get(groupPosition).get(childPosition).getSycj());
        holder.sjqk.setText(iData.get(groupPosition).get(childPosition).getSjzt());
        return convertView;
        }

private static class ViewHolderGroup{
    private TextView tv_group_name;
}

private static class ViewHolderItem{
    private ImageView img_icon;
    private TextView tv_name;
    private TextView xxmc;
    private TextView symd;
    private TextView sycj;
    private TextView sjqk;

}



}
