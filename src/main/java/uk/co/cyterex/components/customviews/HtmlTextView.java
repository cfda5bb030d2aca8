/*
 * A text view that reads an HTML string from an XML attribute and shows it as styled text.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

import com.cyterex.absa.homeowner.OtherIncomeEditorActionListener;

/**
 * A view for actually rendering and using the Html.fromHtml
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, OtherIncomeEditorActionListener.HTML_TEXT_ATTRS, 0, 0);
        String s = a.getString(OtherIncomeEditorActionListener.ATTR_HTML);
        a.recycle();
        // From API 24 on, the flags add line breaks between list items and paragraphs; older
        // versions use the single-argument parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            setText(Html.fromHtml(s));
        }
    }

    /**
     * Created from code, this view has no HTML set and starts empty.
     */
    public HtmlTextView(Context context){
        super(context);
    }
}
