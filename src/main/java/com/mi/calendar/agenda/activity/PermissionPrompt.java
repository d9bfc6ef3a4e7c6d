package com.mi.calendar.agenda.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.calendar.agenda.R;

/**
 * The content of the permission screens (their layouts hold only a root): a title, a line of
 * explanation and an Allow button, added to the given root.
 */
final class PermissionPrompt {
    private PermissionPrompt() {
    }

    /** Adds the prompt to root and returns its Allow button. */
    static Button addTo(ViewGroup root, int titleRes, int messageRes) {
        LinearLayout column = new LinearLayout(root.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int padding = (int) (24 * root.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(root.getContext());
        title.setText(titleRes);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        column.addView(title);

        TextView message = new TextView(root.getContext());
        message.setText(messageRes);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        column.addView(message);

        Button allow = new Button(root.getContext());
        allow.setId(R.id.btnAllow);
        allow.setText(R.string.allow);
        column.addView(allow);

        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return allow;
    }
}
