// Stand-in for the Zendesk Support SDK's HelpCenterActivity (Zendesk is not served by the Maven
// registry), written from the app's calls. A plain screen; the options it was given travel as
// extras.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.support.UiConfig;

/**
 * Launches a screen of fixed text; the builder stores its options and any ArticleUiConfig's
 * contact-us setting as intent extras, adding a new-task flag outside an activity.
 */
public class HelpCenterActivity extends Activity {

    public static final String EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON =
            "zendesk.support.guide.EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON";
    public static final String EXTRA_CONTACT_US_BUTTON_VISIBLE =
            "zendesk.support.guide.EXTRA_CONTACT_US_BUTTON_VISIBLE";
    public static final String EXTRA_ARTICLE_CONTACT_US_BUTTON_VISIBLE =
            "zendesk.support.guide.EXTRA_ARTICLE_CONTACT_US_BUTTON_VISIBLE";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // The SDK screen lists help-center articles; this one loads none.
        textView.setText("Help Center");
        setContentView(textView);
    }

    public static class Builder {

        private boolean showConversationsMenuButton = true;
        private boolean contactUsButtonVisible = true;

        public Builder withShowConversationsMenuButton(boolean show) {
            this.showConversationsMenuButton = show;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context, UiConfig... configs) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra(EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON, showConversationsMenuButton);
            intent.putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible);
            for (UiConfig config : configs) {
                if (config instanceof ArticleUiConfig) {
                    intent.putExtra(EXTRA_ARTICLE_CONTACT_US_BUTTON_VISIBLE,
                            ((ArticleUiConfig) config).isContactUsButtonVisible());
                }
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
