// Stand-in for the Zendesk Support SDK's ArticleUiConfig (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support.guide;

import zendesk.support.UiConfig;

/** How article screens opened from the help center look. */
public class ArticleUiConfig implements UiConfig {

    private final boolean contactUsButtonVisible;

    private ArticleUiConfig(boolean contactUsButtonVisible) {
        this.contactUsButtonVisible = contactUsButtonVisible;
    }

    boolean isContactUsButtonVisible() {
        return contactUsButtonVisible;
    }

    public static class Builder {

        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public UiConfig config() {
            return new ArticleUiConfig(contactUsButtonVisible);
        }
    }
}
