package com.brabenia.app.adapter;

/**
 * Base of the app's plain list/grid adapters (AdapterView, not RecyclerView): subclasses give
 * getCount, getItem, getItemId and getView.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
}
