/*
 * Has two unrelated roles: run reveals a loaded thumbnail, and parseStatusLine turns an HTTP
 * status line into a StatusLine. Because run sets view visibility and text, it has to execute on
 * the thread that owns those views. The run instance keeps the views and caption it was built
 * with. parseStatusLine is static and is chosen by id remainder 2.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.ProtocolException;

import okhttp3.Protocol;

public class ThumbnailLoader2 implements Runnable {

    public final PropertyImageAdapter adapter;
    public final ImageView imageView;
    public final String caption;
    public final TextView textView;
    public final ProgressBar progressBar;

    public ThumbnailLoader2(PropertyImageAdapter adapter, ImageView imageView, String caption, TextView textView, ProgressBar progressBar) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.caption = caption;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        imageView.setVisibility(View.VISIBLE);
        // A null caption leaves the text view untouched. An empty one falls back to the my_photo
        // string resource.
        if (caption != null) {
            if (caption.equals("")) {
                textView.setText(adapter.context.getString(R.string.my_photo));
            } else {
                textView.setText(caption);
            }
            textView.setVisibility(View.VISIBLE);
        }
        // Hidden whether or not there is a caption.
        progressBar.setVisibility(View.GONE);
    }

    // Parses an HTTP status line.
    public static Object parseStatusLine(int i, Object... os) throws ProtocolException {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 2: {
                String statusLine = (String) os[0];
                Protocol protocol;
                int code;
                int codeStart;
                // Requires a space at index 8 and reads the minor version from index 7. In
                // "HTTP/1.1 200 OK" these are ' ' and '1', so the code starts at 9.
                if ( statusLine.startsWith("HTTP/1.") )
                {
                    if ( statusLine.length() >= 9 && statusLine.charAt(8) == ' ' )
                    {
                        int statusOffset = 9;
                        char c = statusLine.charAt(7);
                        // '0' gives HTTP/1.0 and '1' gives HTTP/1.1; any other digit or character
                        // throws.
                        switch (c - 48) {
                            case 0:
                                protocol = Protocol.HTTP_1_0;
                                break;
                            case 1:
                                protocol = Protocol.HTTP_1_1;
                                break;
                            default:
                                throw new ProtocolException("Unexpected status line: " + statusLine);
                        }
                        codeStart = statusOffset;
                    } else {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    }
                } else if ( statusLine.startsWith("") ) {
                    protocol = Protocol.HTTP_1_0;
                    codeStart = 4;
                } else {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                // Three characters are needed for the status code.
                if ( statusLine.length() < codeStart + 3 )
                {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                try {
                    // Parses "200" as 200; non-numeric text becomes a ProtocolException.
                    code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
                } catch (NumberFormatException e) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                String statusText;
                // Extra text after the code must start with a space. For "HTTP/1.1 200 OK", index
                // 12 is ' ' and the text is "OK", while "HTTP/1.1 200" gives empty text.
                if ( statusLine.length() > codeStart + 3 )
                {
                    if ( statusLine.charAt(codeStart + 3) != ' ') {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    }
                    int statusOffset2 = codeStart + 4;
                    statusText = statusLine.substring(statusOffset2);
                } else {
                    statusText = "";
                }
                return new StatusLine(protocol, code, statusText);
            }
            default:
                return null;
        }
    }

    /**
     * Only remainder 1615 runs run; every case returns null.
     */
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 1615:
                run();
                return null;
            default:
                return null;
        }
    }
}
