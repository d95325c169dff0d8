/*
 * Lets dagger.android inject ContactSupportTechnicalIssueFragment: the module names a subcomponent
 * for that fragment and contributes its factory, typed as AndroidInjector.Factory<?>, to a map
 * keyed by the fragment class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release {
  private FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release() {}

  /**
   * The wildcard type lets factories for different fragment types share one map; the class key
   * tells them apart.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactSupportTechnicalIssueFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportTechnicalIssueFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactSupportTechnicalIssueFragmentSubcomponent extends AndroidInjector<ContactSupportTechnicalIssueFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportTechnicalIssueFragment> {}
  }
}
