/*
 * Keeps the selected rows of a list as a key-to-item map and binds list checkboxes to it.
 * setCheckItem shows a row's membership on its checkbox and attaches a CheckBoxClickListener,
 * which writes straight into the package-private map and listener fields when the user toggles the
 * box. Changes made through put, remove, clear or checkAll do not notify any listener.
 */
package com.selmedor.estimate.util;

import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CheckedItemMap<K, V> {
    OnItemCheckedListener<V> itemCheckedListener;
    /**
     * A TreeMap, so keys need a natural ordering (otherwise put throws ClassCastException), and
     * the lists below come out in ascending key order.
     */
    protected TreeMap<K, V> checkedItems = new TreeMap<>();

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.itemCheckedListener = listener;
    }

    public OnItemCheckedListener getOnItemCheckedListener() {
        return this.itemCheckedListener;
    }

    public void put(K key, V value) {
        checkedItems.put(key, value);
    }

    public void get(K key) {
        checkedItems.get(key);
    }

    public void remove(K key) {
        checkedItems.remove(key);
    }

    public int size() {return checkedItems.size();}

    public void clear() {
        checkedItems.clear();
    }

    public void unCheckAll() {clear();}

    /**
     * Map -> List
     */
    public List<K> getAllKeyList() {
        // Built as a new list, so changing it leaves the selection untouched.
        List<K> keyList = new ArrayList<>();
        for (K key:checkedItems.keySet()) {keyList.add(key);}
        return keyList;
    }

    /**
     * Map -> List
     */
    public List<V> getAllItem() {
        List<V> itemList = new ArrayList<>();
        for(Map.Entry<K,V> item : checkedItems.entrySet()) {itemList.add(item.getValue());}
        return itemList;
    }

    public void setCheckItem(K k, V v, int position, CompoundButton checkBox, String tag) {
        boolean isChecked = false;

        if (checkedItems != null) {
            isChecked = checkedItems.containsKey(k);

            Logger.d(">>>isChecked=%b", isChecked);

        }
        // Setting the state in code does not fire the click listener, so rebinding a recycled row
        // never changes the map.
        checkBox.setChecked(isChecked);

        // Replaces any listener from an earlier binding of the same view with one for this row's
        // key, value and position.
        checkBox.setOnClickListener(new CheckBoxClickListener(this, tag, k, v, position));
    }


    public void checkAll(List<K> keys, List<V> values) {
        // Pairs keys and values by index; values must be at least as long as keys, and an existing
        // entry with the same key is overwritten.
        for(int i=0; i<keys.size(); i++) put(keys.get(i), values.get(i));
    }

    OnAllCheckedListener allCheckedListener;
    public void setOnAllCheckedListener(OnAllCheckedListener listener) { this.allCheckedListener = listener;}

    /**
     * interface define
     */
    public interface OnItemCheckedListener<V> {
        void onChecked(View view, boolean isChecked, int position, V v);
    }
    public interface OnAllCheckedListener {
        void onAllChecked();
    }
}
