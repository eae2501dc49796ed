/*
 * Routes a view click to one of two handlers on its AdViewHost. The kind is fixed at construction:
 * 0 goes to the primary handler, and any other value goes to the secondary handler.
 */
package ads.controller;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final AdViewHost owner;

    public ClickDispatcher(AdViewHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.handlePrimaryClick();
                break;

            default:
                this.owner.handleSecondaryClick();
        }
    }
}
