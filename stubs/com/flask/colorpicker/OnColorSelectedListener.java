// Stand-in for the colour picker library, which no registry here serves: a small working
// replacement with only the members this app calls.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
