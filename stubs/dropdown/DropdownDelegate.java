// Stand-in for material's DropdownMenuEndIconDelegate under an obfuscated name.
package dropdown;

import android.widget.AutoCompleteTextView;

public final class DropdownDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public boolean iconChecked;

    public DropdownDelegate(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void updateIcon(boolean checked) {
        iconChecked = checked;
    }
}
