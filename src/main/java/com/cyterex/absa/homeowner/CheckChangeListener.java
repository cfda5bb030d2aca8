/*
 * Copies a checkbox toggle into the bound item's active flag. If the adapter then yields an
 * OperationDispatcher, it forwards the button, the new state and the item to it. Both
 * onCheckedChanged and dispatch route through handle.
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

public class CheckChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final ItemListAdapter adapter;
    public final AesDecryptor item;

    public CheckChangeListener(ItemListAdapter itemListAdapter, AesDecryptor checkableItem) {
        this.adapter = itemListAdapter;
        this.item = checkableItem;
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1172: {
                CompoundButton compoundButton = (CompoundButton)objectArray[0];
                boolean bl = (Boolean)objectArray[1];
                // The item is updated first, so it holds the new state even when no dispatcher is
                // available.
                item.active = bl;
                // The lookup is repeated to get the dispatcher after the null check, and each
                // lookup passes the same adapter.
                if ((OperationDispatcher)ItemListAdapter.dispatchStatic(11718, adapter) != null) {
                    OperationDispatcher operationDispatcher = (OperationDispatcher)ItemListAdapter.dispatchStatic(11718, adapter);
                    AesDecryptor checkableItem = item;
                    operationDispatcher.dispatch(234162, compoundButton, bl, checkableItem);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        this.handle(64406, compoundButton, bl);
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}
