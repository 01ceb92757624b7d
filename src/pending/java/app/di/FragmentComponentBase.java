package app.di;

import app.photo.gallery.PhotoGalleryFragmentInjector;
import app.premium.SubscriptionFragmentInjector;
import app.premium.TermsScreenListener;
import app.save.video.SaveVideoFragmentInjector;
import app.sharefragment.SharePhotoResultInjector;
import app.start.StartFragmentComponent;
import app.ui.base.ChangePasswordInjector;
import app.ui.drafts.DraftsFragmentInjector;
import confirmpassword.ConfirmPasswordFragmentInjector;
import list.ListFragmentInjector;
import register.RegisterFragmentComponent;
import signin.SignInFragmentComponent;
import report.ReportComponent;
import detail.DetailFragmentInjector;
import savephoto.SavePhotoComponent;
import photoresult.ResultFragmentComponent;
import photosend.SendPhotoFragmentComponent;
import profileedit.mvi.ProfileEditComponent;
import profile.ProfileHomeFragmentInjector;
import settings.SettingsFragmentComponent;
import settings.menu.SettingsFragmentInjector;
import videofeed.ui.VideoFeedComponent;
import videoresult.ResultFragmentInjector;
import photocamera.PhotoCameraFragmentInjector;
import web.WebFragmentInjector;
import z1.SendVideoFragmentInjector;
import paywall.PaywallFragmentComponent;
import app.ui.home.HomeFragmentComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;

import dagger.hilt.internal.GeneratedComponent;

/**
 * One fragment-scoped component implements every fragment injector interface, so each fragment
 * casts the same generated component to its own injector type. Adding a fragment means adding its
 * injector here.
 */
@FragmentScoped
public abstract class FragmentComponentBase implements
        HomeFragmentComponent,
        ChangePasswordInjector,
        ConfirmPasswordFragmentInjector,
        ListFragmentInjector,
        RegisterFragmentComponent,
        SignInFragmentComponent,
        ReportComponent,
        foryou.FragmentInjector,
        app.foryou.post.FragmentInjector,
        DetailFragmentInjector,
        PhotoCameraFragmentInjector,
        WebFragmentInjector,
        PhotoGalleryFragmentInjector,
        ResultFragmentComponent,
        SendPhotoFragmentComponent,
        SubscriptionFragmentInjector,
        TermsScreenListener,
        DraftsFragmentInjector,
        ProfileEditComponent,
        ProfileHomeFragmentInjector,
        app.myposts.FragmentInjector,
        SavePhotoComponent,
        SaveVideoFragmentInjector,
        SettingsFragmentInjector,
        SettingsFragmentComponent,
        app.contact.ContactUsFragmentInjector,
        authentication.AuthenticationHomeFragmentInjector,
        forgotpassword.ForgotPasswordFragmentInjector,
        videostart.VideoStartFragmentInjector,
        SharePhotoResultInjector,
        StartFragmentComponent,
        VideoFeedComponent,
        ResultFragmentInjector,
        SendVideoFragmentInjector,
        PaywallFragmentComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
