/*
 * Commits the text of a tapped suggestion row, trimmed of surrounding whitespace, through the
 * owning adapter's SoftKeyboard.
 */
package com.valdedor.mobile.lithuanian.keyboard.keyboard;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

class SuggestionClickListener implements View.OnClickListener
{
    final RecyclerView.ViewHolder holder;
    final SoftKeyboard.SuggestionAdapter owner;

    SuggestionClickListener(SoftKeyboard.SuggestionAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Any exception, such as a holder that is not a SuggestionViewHolder, is only logged at
        // debug level, so the tap commits nothing.
        try {
            owner.getSoftKeyboard().commitSuggestion(((SoftKeyboard.SuggestionViewHolder) holder).suggestionText.getText().toString().trim());

        } catch (Exception e) {
            Log.d("SoftKeyboard", e.toString());
        }
    }
}
