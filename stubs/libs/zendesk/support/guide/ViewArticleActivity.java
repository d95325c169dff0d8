// Stand-in for the Zendesk Support SDK's ViewArticleActivity (Zendesk is not served by the Maven
// registry), written from the app's calls. A plain screen showing the article id it was given.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows only the article id extra (0 if absent), where the SDK screen shows the article itself;
 * the builder stores the id and contact-us option as extras.
 */
public class ViewArticleActivity extends Activity {

    public static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.EXTRA_ARTICLE_ID";
    public static final String EXTRA_CONTACT_US_BUTTON_VISIBLE =
            "zendesk.support.guide.EXTRA_CONTACT_US_BUTTON_VISIBLE";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(getIntent().getLongExtra(EXTRA_ARTICLE_ID, 0L)));
        setContentView(textView);
    }

    public static class Builder {

        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, ViewArticleActivity.class);
            intent.putExtra(EXTRA_ARTICLE_ID, articleId);
            intent.putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
