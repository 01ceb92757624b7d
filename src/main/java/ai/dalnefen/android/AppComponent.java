/*
 * Wires the application's object graph with Dagger and Hilt: one application-level component holds
 * cached singletons, and nested components for retained activities, activities, fragments, views,
 * view models and services are built on demand, each keeping references to its parents so it can
 * reach those singletons. Application-wide objects are made lazily by SwitchingProvider, which
 * picks a factory call by integer id, and DoubleCheck wraps each id so the first get() result is
 * reused for the life of the component. View models are built per request by ViewModelProvider
 * from ids 0 to 28, with repositories and use cases made fresh by helper methods while shared
 * pieces such as the network service (id 8) and the local data repository (id 5) come from the
 * application singletons. Builder must receive an ApplicationContextModule before build(), and
 * initialize() only stores providers, so no object exists until an inject method or a child
 * component first asks for one.
 */
package ai.dalnefen.android;

import ai.dalnefen.android.data.database.DalnefenAiDatabase;
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;
import ai.dalnefen.android.services.messaging.DalnefenFirebaseMessagingService;
import ai.dalnefen.android.services.video.upload.FileUploadService;
import ai.dalnefen.android.ui.MainActivity;
import ai.dalnefen.android.ui.authentication.AuthenticationActivity;
import ai.dalnefen.android.ui.authentication.AuthenticationActivityFieldInjector;
import ai.dalnefen.android.ui.authentication.main.AuthenticationHomeFragment;
import ai.dalnefen.android.ui.authentication.main.AuthenticationViewModel;
import ai.dalnefen.android.ui.authentication.password.change.ChangePasswordFragment;
import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordFragment;
import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordViewModel;
import ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordFragment;
import ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordViewModel;
import ai.dalnefen.android.ui.authentication.register.RegisterFragment;
import ai.dalnefen.android.ui.authentication.register.RegisterViewModel;
import ai.dalnefen.android.ui.authentication.signin.SignInFragment;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;
import ai.dalnefen.android.ui.dialogs.report.ReportViewModel;
import ai.dalnefen.android.ui.foryou.feed.ForYouFragment;
import ai.dalnefen.android.ui.foryou.feed.ForYouViewModel;
import ai.dalnefen.android.ui.foryou.post.ForYouSinglePostViewModel;
import ai.dalnefen.android.ui.home.HomeFragment;
import ai.dalnefen.android.ui.home.HomeViewModel;
import ai.dalnefen.android.ui.photo.GlobalEventInjector;
import ai.dalnefen.android.ui.photo.PhotoActivity;
import ai.dalnefen.android.ui.photo.camera.PhotoCameraFragment;
import ai.dalnefen.android.ui.photo.feed.PhotoFeedFragment;
import ai.dalnefen.android.ui.photo.feed.PhotoFeedViewModel;
import ai.dalnefen.android.ui.photo.gallery.GalleryViewModel;
import ai.dalnefen.android.ui.photo.gallery.PhotoGalleryFragment;
import ai.dalnefen.android.ui.photo.send.PhotoSendViewModel;
import ai.dalnefen.android.ui.photo.send.SendPhotoFragment;
import ai.dalnefen.android.ui.premium.BillingViewModel;
import ai.dalnefen.android.ui.profile.drafts.DraftsViewModel;
import ai.dalnefen.android.ui.profile.edit.ProfileEditFragment;
import ai.dalnefen.android.ui.profile.edit.ProfileEditViewModel;
import ai.dalnefen.android.ui.profile.home.ProfileHomeFragment;
import ai.dalnefen.android.ui.profile.home.ProfileViewModel;
import ai.dalnefen.android.ui.profile.myposts.MyPostsViewModel;
import ai.dalnefen.android.ui.profile.sharepost.SharePostViewModel;
import ai.dalnefen.android.ui.save.photo.SavePhotoFragment;
import ai.dalnefen.android.ui.save.photo.SavePhotoViewModel;
import ai.dalnefen.android.ui.save.video.SaveVideoFragment;
import ai.dalnefen.android.ui.save.video.SaveVideoResultViewModel;
import ai.dalnefen.android.ui.settings.GlobalEventBinder;
import ai.dalnefen.android.ui.settings.SettingsActivity;
import ai.dalnefen.android.ui.settings.home.SettingsFragment;
import ai.dalnefen.android.ui.settings.home.SettingsViewModel;
import ai.dalnefen.android.ui.settings.sections.contact.ContactUsFragment;
import ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel;
import ai.dalnefen.android.ui.share.SharePhotoResultFragment;
import ai.dalnefen.android.ui.start.StartFragment;
import ai.dalnefen.android.ui.video.VideoActivity;
import ai.dalnefen.android.ui.video.VideoActivityKt;
import ai.dalnefen.android.ui.video.feed.VideoFeedFragment;
import ai.dalnefen.android.ui.video.feed.VideosViewModel;
import ai.dalnefen.android.ui.video.result.ResultFragment;
import ai.dalnefen.android.ui.video.result.ResultViewModel;
import ai.dalnefen.android.ui.video.send.SendVideoFragment;
import ai.dalnefen.android.ui.video.send.SendVideoViewModel;
import ai.dalnefen.android.ui.video.start.VideoStartFragment;
import ai.dalnefen.android.ui.video.start.VideoStartViewModel;
import ai.dalnefen.android.ui.viewmodel.MainViewModel;

import app.di.auth.AccountManagerFactory;
import app.di.auth.AuthModule;
import app.di.auth.GoogleSignInClientFactory;
import app.di.auth.PasswordRepositoryFactory;
import app.di.auth.ProfileSyncFactory;
import app.di.auth.SessionManagerFactory;
import app.di.auth.SignInIntentFactory;
import authentication.AuthenticationHomeFragmentInjector;
import authentication.AuthenticationViewModelKeyProvider;
import billing.BillingService;
import billing.BillingServiceImpl;
import app.di.ActivityComponentBase;
import app.di.ActivityRetainedComponentBase;
import app.di.AppBinder;
import app.di.ApplicationComponentBase;
import app.di.FragmentComponentBase;
import app.di.ServiceComponentBase;
import app.di.ViewComponentBase;
import app.di.ViewModelComponentBase;
import app.di.ViewWithFragmentComponentBase;
import confirmpassword.ConfirmPasswordViewModelKeyProvider;
import app.contact.ContactUsViewModelKeyHolder;
import di.ProvideAccountRepositoryFactory;
import di.ProvideApiConfigFactory;
import di.ProvideApiServiceFactory;
import di.ProvideAppEventsFactory;
import di.ProvideAppSettingsFactory;
import di.ProvideAuthRepositoryFactory;
import di.ProvideCacheFactory;
import di.ProvideDatabaseFactory;
import di.ProvideHelperFactory;
import di.ProvideRepositoryFactory;
import di.ProvideSettingsFactory;
import di.ProvideSharedPreferencesFactory;
import app.ui.drafts.DraftsFragment;
import app.ui.drafts.DraftsViewModelKeyLookup;
import forgotpassword.ForgotPasswordViewModelKeyProvider;
import foryou.ForYouViewModelKeyProvider;
import foryou.FragmentViewModelFactoryInjector;
import app.photo.gallery.PhotoGalleryViewModelKeyProvider;
import app.ui.home.HomeFragmentInjector;
import home.HomeViewModelKeyProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import library.LibraryItem;
import main.MainViewModelKeyProvider;
import mapper.AppSettings;
import app.video.mapper.ConvertedPhotoMapper;
import app.video.mapper.ConvertedVideoViewDataMapper;
import app.video.mapper.DraftMapper;
import app.video.mapper.EntityUiMapper;
import mapper.FeedItemMapper;
import app.video.mapper.ImageMapper;
import mapper.LikeDislikeMapper;
import app.video.mapper.ProfileMapper;
import app.video.mapper.StyleEntityMapper;
import app.drafts.model.Style;
import app.myposts.MyPostsFragment;
import app.myposts.MyPostsKeyProvider;
import app.network.FuelService;
import app.phone.AlbumLoader;
import photofeed.PhotoFeedViewModelKeyProvider;
import photosend.PhotoSendViewModelKeyProvider;
import app.foryou.post.ForYouSinglePostFragment;
import post.ForYouSinglePostViewModelKeyProvider;
import prefs.store.KeyValueStore;
import prefs.store.SharedPreferencesStore;
import app.premium.BillingViewModelKeyProvider;
import app.premium.SubscriptionFragment;
import app.premium.SubscriptionTermsFragment;
import profile.ProfileViewModelKeyProvider;
import profileedit.mvi.ProfileEditViewModelKeyProvider;
import javax.inject.Provider;
import register.RegisterViewModelKeyProvider;
import report.ReportFragment;
import report.ReportViewModelKeyProvider;
import app.repository.AuthenticationRepository;
import app.repository.BillingRepository;
import app.repository.BillingRepositoryImpl;
import app.repository.ContactUsRepository;
import app.repository.DraftsRepository;
import app.repository.FeedRepository;
import app.repository.FirebaseRepository;
import app.repository.ImagesRepository;
import app.repository.LocalDataRepository;
import app.repository.PhotoConvertRepository;
import app.repository.PhotoFeedRepository;
import app.repository.ProfileRepository;
import app.repository.SettingsRepository;
import app.repository.VideoFeedRepository;
import app.repository.VideosRepository;
import videoresult.ResultViewModelKeyProvider;
import savephoto.SavePhotoViewModelKeyProvider;
import app.save.video.SaveVideoViewModelKeyProvider;
import z1.SendVideoViewModelKeyProvider;
import settings.menu.SettingsViewModelKeyProvider;
import app.share.AppEvents;
import app.share.AppPreferences;
import app.share.SocialShare;
import sharepost.SharePostViewModelKeyProvider;
import signin.SignInViewModelKeyProvider;
import usecase.ConvertPhotoUseCase;
import usecase.ConvertVideoUseCase;
import usecase.DeviceTokenUseCase;
import usecase.EditProfileUseCase;
import usecase.ImagesUseCase;
import usecase.ItemDetailUseCase;
import usecase.ItemsUseCase;
import usecase.LibraryUseCase;
import usecase.PasswordUseCase;
import usecase.PhotoFeedUseCase;
import usecase.SaveVideoUseCase;
import usecase.SignInUseCase;
import videos.VideosViewModelKeyProvider;
import videostart.VideoStartViewModelKeyProvider;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root of the graph; every child component and provider in this class holds a reference back to it
 * and reads its provider fields when they need an application-wide object.
 */
public final class AppComponent extends ApplicationComponentBase {
  /**
   * Supplies the application Context and Application; it is read only at get() time, by id 1
   * through provideSharedPreferences, by ids 4, 6 and 7, and by the view model factory in
   * ActivityComponentImpl.
   */
  private final ApplicationContextModule appModule;

  /**
   * Passed as the first argument to the factories behind ids 3, 4, 6, 9, 10 and 17; each of those
   * cases reads it from here when the id is first requested.
   */
  private final AuthModule lifecycleModule;

  /**
   * Self reference handed to every SwitchingProvider and child builder, so they can reach this
   * component's provider fields when get() runs rather than when they are constructed.
   */
  private final AppComponent component = this;

  /**
   * Raw, uncached provider for id 1; it is assigned inside the same expression that wraps it into
   * storeProvider, so both fields point at one SwitchingProvider and only storeProvider caches its
   * result.
   */
  private Provider<SharedPreferencesStore> storeFactoryProvider;

  /**
   * Cached id 1 store that id 0 reads; the field is typed as the KeyValueStore interface while the
   * object id 1 builds is a SharedPreferencesStore.
   */
  private Provider<KeyValueStore> storeProvider;

  /**
   * Cached id 0 preferences object; the application injection, MainActivity, ids 5, 9 and 11, and
   * the ForYou and VideoStart view models all read this one instance.
   */
  private Provider<AppPreferences> repositoryProvider;

  /**
   * Cached id 2 events object given to the ForYou and Home fragments and to the Main, Photo,
   * Settings and Video activities, so all of them share one instance for the life of the
   * application.
   */
  private Provider<AppEvents> dispatcherProvider;

  /**
   * Cached id 4 sign-in client; the sign-in Intent (id 3) and the AuthenticationRepository (id 10)
   * both read it, so they share one client.
   */
  private Provider<GoogleSignInClient> signInClientProvider;

  /**
   * Cached id 3 Intent; its first get() also creates the sign-in client through
   * signInClientProvider if that client does not yet exist.
   */
  private Provider<Intent> signInIntentProvider;

  /**
   * Cached id 6 account manager read by ids 5, 9, 10 and 17 and by the ProfileEdit and Register
   * view models.
   */
  private Provider<DalnefenAccountManager> accountManagerProvider;

  /**
   * Cached id 7 database; within this class only id 5 reads it, so the database is opened the
   * first time the local data repository is built.
   */
  private Provider<DalnefenAiDatabase> databaseProvider;

  /**
   * Cached id 5 LocalDataRepository; it reaches repositories, use cases and view models throughout
   * the graph, the AuthenticationHomeFragment and the messaging service, all as the same instance.
   */
  private Provider<LocalDataRepository> authRepositoryProvider;

  /**
   * Cached id 8 service built with no arguments; every repository constructed in this class except
   * ImagesRepository receives it, as do ids 10, 11 and 16.
   */
  private Provider<FuelService> localStoreProvider;

  /**
   * Cached id 10 AuthenticationRepository built from ids 5, 6, 4 and 8; ids 9 and 17,
   * EditProfileUseCase and RegisterViewModel read it.
   */
  private Provider<AuthenticationRepository> viewModelSourceProvider;

  /**
   * Cached id 9 PasswordUseCase; the ConfirmPassword and ForgotPassword view models receive this
   * same instance.
   */
  private Provider<PasswordUseCase> userRepositoryProvider;

  /**
   * Cached id 11 ContactUsRepository built from ids 0 and 8; only the ContactUs view model reads
   * it.
   */
  private Provider<ContactUsRepository> postRepositoryProvider;

  /**
   * Cached id 12 AlbumLoader; it reaches view models only through ImagesRepository in
   * createAuthRepository.
   */
  private Provider<AlbumLoader> networkProvider;

  /**
   * Cached id 13 StyleEntityMapper, shared by every PhotoFeedRepository and VideoFeedRepository
   * built for view models.
   */
  private Provider<StyleEntityMapper> mediaPickerProvider;

  /**
   * Cached id 14 mapper from Style to LibraryItem, passed next to mediaPickerProvider into both
   * feed repositories.
   */
  private Provider<EntityUiMapper<Style, LibraryItem>> pagingProvider;

  /**
   * Cached id 15 AppSettings; only SettingsRepository receives it.
   */
  private Provider<AppSettings> imageLoaderProvider;

  /**
   * Cached id 16 FirebaseRepository over id 8; the messaging service, DeviceTokenUseCase and
   * RegisterViewModel share it.
   */
  private Provider<FirebaseRepository> photoRepositoryProvider;

  /**
   * Cached id 17 SignInUseCase; only SignInViewModel reads it.
   */
  private Provider<SignInUseCase> videoRepositoryProvider;

  /**
   * Private, so an instance comes only from Builder.build(), which has already checked appModule
   * and supplied a lifecycleModule.
   */
  private AppComponent(ApplicationContextModule appModuleParam, AuthModule lifecycleModuleParam) {
    this.appModule = appModuleParam;
    this.lifecycleModule = lifecycleModuleParam;

    // Only stores providers; no object in the graph is created during construction.
    initialize(appModuleParam, lifecycleModuleParam);

  }

  /**
   * Builds a fresh ProfileRepository on each call, with new DraftMapper and ProfileMapper objects
   * around the shared id 8 and id 5 singletons; id 17 is its only caller, so the SignInUseCase
   * singleton keeps a ProfileRepository of its own.
   */
  private ProfileRepository buildPostRepository() {
    return new ProfileRepository(localStoreProvider.get(), new DraftMapper(), new ProfileMapper(), authRepositoryProvider.get());
  }

  /**
   * Looks up SharedPreferences from the application Context on each call; id 1 is its only caller,
   * and since storeProvider caches id 1, the lookup runs once along that path.
   */
  private SharedPreferences provideSharedPreferences() {
    return ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * Entry point for creating the component; applicationContextModule() must be called on the
   * result before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is created here: each SwitchingProvider reads the component's fields only when get()
   * runs, so line order matters only in that every field is assigned before the first get(). Ids
   * do not follow line order; for example the first repositoryProvider.get() runs id 0, which
   * calls storeProvider.get(), which runs id 1 and builds the SharedPreferencesStore, and both
   * results are then cached.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule appModuleParam,
      final AuthModule lifecycleModuleParam) {
    // The raw cast lets a provider of SharedPreferencesStore be stored as a provider of
    // KeyValueStore, and assigning storeFactoryProvider inside it makes the raw and cached fields
    // share one SwitchingProvider.
    this.storeProvider = DoubleCheck.provider((Provider) (storeFactoryProvider = new SwitchingProvider<>(component, 1)));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 0));
    this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 2));
    this.signInClientProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 4));
    this.signInIntentProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 3));
    this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 6));
    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 7));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 5));
    this.localStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 8));
    this.viewModelSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 10));
    this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 9));
    this.postRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 11));
    this.networkProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 12));
    this.mediaPickerProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 13));
    this.pagingProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 14));
    this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 15));
    this.photoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 16));
    this.videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 17));
  }

  /**
   * Hands the id 0 preferences singleton to the application through AppBinder; if neither id 0 nor
   * id 1 exists yet, this call creates both.
   */
  private App injectApp(App instance) {
    AppBinder.bind(instance, repositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Contributes no values to this set, so no flag from this component affects the library's
   * fragment context handling.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Returns a new builder on each call; each retained component it builds has its own cached
   * lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(component);
  }

  /**
   * Returns a new builder on each call, bound to this component so injected services see the same
   * singletons as activities and view models.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(component);
  }

  /**
   * Collects the View for a component that sits under a fragment; it carries all three parent
   * components so the built component keeps the full chain up to the application.
   */
  private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    private ViewWithFragmentComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      // checkNotNull throws NullPointerException on a null view, so a null never reaches build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponentBase build() {
      // Throws IllegalStateException naming View if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Collects the Fragment for a per-fragment component and passes along the activity and retained
   * components it was created from.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException rather than later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // Throws IllegalStateException naming Fragment when fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Per-fragment component; only AuthenticationHomeFragment, ForYouFragment and HomeFragment
   * receive members, all of them application singletons, while every other inject method here
   * leaves its fragment as it is.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Self reference passed down to the view-with-fragment builder so views under this fragment
     * keep it as their parent.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * Sets the id 5 LocalDataRepository singleton on the fragment, creating ids 0, 1, 6 and 7
     * along the way if this is the first request for id 5.
     */
    private AuthenticationHomeFragment injectAuthenticationHomeFragment(
        AuthenticationHomeFragment instance) {
      AuthenticationHomeFragmentInjector.injectRepository(instance, appComponent.authRepositoryProvider.get());
      return instance;
    }

    /**
     * Gives the fragment the id 2 events singleton through
     * FragmentViewModelFactoryInjector.inject.
     */
    private ForYouFragment injectForYouFragment(ForYouFragment instance) {
      FragmentViewModelFactoryInjector.inject(instance, appComponent.dispatcherProvider.get());
      return instance;
    }

    /**
     * Gives HomeFragment the same id 2 events singleton that the ForYou fragment and the
     * activities receive.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.setViewModelFactory(instance, appComponent.dispatcherProvider.get());
      return instance;
    }

    /**
     * Delegates to the parent activity component, so fragment-scoped view models use the same key
     * set and Application as the activity; a new factory is still built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call, carrying this fragment component and its parents.
      return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    /**
     * Leaves the fragment as it is; none of its members come from this component.
     */
    @Override
    public void inject(ResultFragment fragment) {
    }

    @Override
    public void inject(SignInFragment fragment) {
    }

    @Override
    public void inject(PhotoGalleryFragment fragment) {
    }

    @Override
    public void inject(PhotoCameraFragment fragment) {
    }

    /**
     * Declared under a different method name than the other fragment hooks, but like them it sets
     * nothing on the fragment.
     */
    @Override
    public void onScreenReady(SubscriptionTermsFragment fragment) {
    }

    @Override
    public void inject(SubscriptionFragment fragment) {
    }

    /**
     * Like the other empty hooks here, it sets nothing on the StartFragment.
     */
    @Override
    public void injectStartFragment(StartFragment fragment) {
    }

    @Override
    public void inject(ai.dalnefen.android.ui.photo.result.ResultFragment fragment) {
    }

    @Override
    public void inject(ReportFragment fragment) {
    }

    @Override
    public void injectInto(SendVideoFragment fragment) {
    }

    @Override
    public void injectSavePhotoFragment(SavePhotoFragment fragment) {
    }

    @Override
    public void inject(SharePhotoResultFragment fragment) {
    }

    @Override
    public void inject(VideoStartFragment fragment) {
    }

    @Override
    public void inject(ForYouSinglePostFragment fragment) {
    }

    /**
     * Routes to injectForYouFragment, which sets the shared events object.
     */
    @Override
    public void inject(ForYouFragment fragment) {
      injectForYouFragment(fragment);
    }

    /**
     * Routes to injectHomeFragment, which sets the shared events object.
     */
    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(ProfileEditFragment fragment) {
    }

    @Override
    public void injectProfileHomeFragment(ProfileHomeFragment fragment) {
    }

    /**
     * Routes to injectAuthenticationHomeFragment, which sets the id 5 repository.
     */
    @Override
    public void inject(AuthenticationHomeFragment fragment) {
      injectAuthenticationHomeFragment(fragment);
    }

    @Override
    public void inject(SaveVideoFragment fragment) {
    }

    @Override
    public void inject(MyPostsFragment fragment) {
    }

    @Override
    public void inject(RegisterFragment fragment) {
    }

    @Override
    public void inject(SendPhotoFragment fragment) {
    }

    @Override
    public void inject(PhotoFeedFragment fragment) {
    }

    @Override
    public void inject(VideoFeedFragment fragment) {
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
    }

    @Override
    public void inject(SettingsFragment fragment) {
    }

    @Override
    public void inject(DraftsFragment fragment) {
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
    }

    @Override
    public void inject(ConfirmPasswordFragment fragment) {
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment fragment) {
    }
  }

  /**
   * Collects the View for a component that sits directly under an activity, with no fragment in
   * between.
   */
  private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    private ViewComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      // Null views fail here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponentBase build() {
      // Throws IllegalStateException naming View if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * Keeps none of its constructor arguments and defines no bindings, so views built through it
   * receive nothing from this component.
   */
  private static final class ViewComponentImpl extends ViewComponentBase {
    private ViewComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
    }
  }

  /**
   * Collects the Activity for a per-activity component under a given retained component.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // A null activity fails here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException naming Activity if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Per-activity component; it injects the five activity types from application singletons and
   * serves as the source of the view model factory for itself and its fragments.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self reference passed to the fragment and view builders so their components keep this
     * activity component as parent.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new fragment builder on each call, so every fragment gets its own
      // FragmentComponentImpl.
      return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the Application, the 27 view model keys and a fresh
      // ViewModelComponentBuilderImpl; that builder later creates one ViewModelComponentImpl per
      // view model request, with its SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time; callers must set the SavedStateHandle on it before
      // build().
      return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists the 27 keys, one for each entry in ViewModelComponentImpl.getHiltViewModelMap, and
      // the size hint 27 matches the number of add calls; when a view model is added or removed,
      // this set and that map must change together.
      return SetBuilder.<String>newSetBuilder(27).add(AuthenticationViewModelKeyProvider.provide()).add(BillingViewModelKeyProvider.provideKey()).add(ConfirmPasswordViewModelKeyProvider.provide()).add(ContactUsViewModelKeyHolder.provide()).add(DraftsViewModelKeyLookup.provide()).add(ForYouSinglePostViewModelKeyProvider.provide()).add(ForYouViewModelKeyProvider.provide()).add(ForgotPasswordViewModelKeyProvider.provide()).add(PhotoGalleryViewModelKeyProvider.provide()).add(HomeViewModelKeyProvider.provide()).add(MainViewModelKeyProvider.provide()).add(MyPostsKeyProvider.provide()).add(PhotoFeedViewModelKeyProvider.provide()).add(PhotoSendViewModelKeyProvider.provide()).add(ProfileEditViewModelKeyProvider.provide()).add(ProfileViewModelKeyProvider.provide()).add(RegisterViewModelKeyProvider.provide()).add(ReportViewModelKeyProvider.provide()).add(ResultViewModelKeyProvider.getViewModelKey()).add(SavePhotoViewModelKeyProvider.provide()).add(SaveVideoViewModelKeyProvider.viewModelKey()).add(SendVideoViewModelKeyProvider.provideKey()).add(SettingsViewModelKeyProvider.provide()).add(SharePostViewModelKeyProvider.provide()).add(SignInViewModelKeyProvider.provide()).add(VideoStartViewModelKeyProvider.provide()).add(VideosViewModelKeyProvider.provide()).build();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Returns a new view builder on each call, tied to this activity component.
      return new ViewComponentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Sets the id 2 events object first and the id 0 preferences object second; both are
     * application singletons, so every MainActivity instance gets the same two objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ai.dalnefen.android.ui.MainActivityFieldInjector.injectFirstDependency(instance, appComponent.dispatcherProvider.get());
      ai.dalnefen.android.ui.MainActivityFieldInjector.injectSecondDependency(instance, appComponent.repositoryProvider.get());
      return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      // Reading the Intent singleton may first build the sign-in client (id 4), since id 3 asks
      // for it before calling its factory.
      AuthenticationActivityFieldInjector.injectPendingIntent(instance, appComponent.signInIntentProvider.get());
      return instance;
    }

    /**
     * PhotoActivity, SettingsActivity and VideoActivity each get the same id 2 events object, each
     * through a different static setter.
     */
    private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
      GlobalEventInjector.setGlobalEvent(instance, appComponent.dispatcherProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      GlobalEventBinder.setGlobalEvent(instance, appComponent.dispatcherProvider.get());
      return instance;
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      VideoActivityKt.setGlobalEvent(instance, appComponent.dispatcherProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(AuthenticationActivity activity) {
      injectAuthenticationActivity(activity);
    }

    @Override
    public void inject(PhotoActivity activity) {
      injectPhotoActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  /**
   * Collects the SavedStateHandle for one view model component under a given retained component.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Fails with IllegalStateException unless savedStateHandle() was called first, so each build
      // needs a handle set beforehand.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Service component. It injects FileUploadService and DalnefenFirebaseMessagingService.
   */
  private static final class FileUploadServiceComponentImpl extends ServiceComponentBase {
    /**
     * Parent reference used to reach the id 8, id 5 and id 16 singletons when a service is
     * injected.
     */
    private final AppComponent appComponent;

    private FileUploadServiceComponentImpl(AppComponent appComponent, Service serviceParam) {
      this.appComponent = appComponent;


    }

    /**
     * Each injection builds a new VideosRepository over the shared id 8 service and hands it to
     * the upload service through FileUploadFieldInjector.
     */
    private FileUploadService injectFileUploadService(FileUploadService instance) {
      ai.dalnefen.android.services.video.upload.FileUploadFieldInjector.injectService(instance, createUploadHelper());
      return instance;
    }

    /**
     * Builds the repository the same way as createVideosRepository in ViewModelComponentImpl, so
     * the upload service and view models share the id 8 service but never share a VideosRepository
     * object.
     */
    private VideosRepository createUploadHelper() {
      return new VideosRepository(appComponent.localStoreProvider.get());
    }

    @Override
    public void inject(FileUploadService service) {
      injectFileUploadService(service);
    }

    /**
     * The push service gets the application LocalDataRepository (id 5) and FirebaseRepository
     * (id 16), with which it sends a new device token.
     */
    @Override
    public void inject(DalnefenFirebaseMessagingService service) {
      // These fields are assigned directly, and since the service lives in a different package
      // from this class, the Java access rules require them to be public.
      service.localDataRepository = appComponent.authRepositoryProvider.get();
      service.firebaseRepository = appComponent.photoRepositoryProvider.get();
    }
  }

  /**
   * Collects the Service for a service component; one builder type serves every service.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final AppComponent appComponent;

    private Service service;

    private ServiceComponentBuilderImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // A null service fails here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException naming Service when service() was skipped; for any Service
      // passed, the result is a FileUploadServiceComponentImpl, which handles both service types.
      return new FileUploadServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Takes no inputs besides the parent, so build() never fails on a missing requirement.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    private ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each build makes a new retained component with its own cached lifecycle.
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Parent of activity components and view model components; its one binding of its own is the
   * retained lifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponent appComponent;

    /**
     * Self reference passed to child builders so activities and view models keep this retained
     * component as parent.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single instance per retained component, so
      // getActivityRetainedLifecycle returns the same object on every call.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new LifecycleSwitchingProvider<ActivityRetainedLifecycle>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through LifecycleSwitchingProvider, and later calls
      // return that cached object.
      return activityRetainedLifecycleProvider.get();
    }

    // Only id 0 (the retained lifecycle) is bound here.
    private static final class LifecycleSwitchingProvider<T> implements Provider<T> {
      /**
       * Fixed at 0 by the only construction in initialize.
       */
      private final int id;

      LifecycleSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any other id throws AssertionError carrying the id, since this level binds nothing else.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Builds a new lifecycle on each call; the DoubleCheck wrapper in initialize ensures this
        // runs at most once per retained component.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Keeps none of its constructor arguments and defines no bindings, so views under a fragment
   * receive nothing from it.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
    private ViewWithFragmentComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
    }
  }

  /**
   * Component made per view model request; its providers build a new object on each get() except
   * the billing service and repository, which DoubleCheck caches for the lifetime of this
   * component.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self reference given to every ViewModelProvider so cases can call this component's create
     * helpers and read its billing providers.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<AuthenticationViewModel> authenticationViewModel;

    /**
     * Raw provider for id 2; billingService wraps this same instance and is the one view models
     * read.
     */
    private Provider<BillingServiceImpl> billingServiceImpl;

    private Provider<BillingService> billingService;

    /**
     * Raw provider for id 3; billingRepository wraps this same instance and is the one view models
     * read.
     */
    private Provider<BillingRepositoryImpl> billingRepositoryImpl;

    private Provider<BillingRepository> billingRepository;

    private Provider<BillingViewModel> billingViewModel;

    private Provider<ConfirmPasswordViewModel> confirmPasswordViewModel;

    private Provider<ContactUsViewModel> contactUsViewModel;

    private Provider<DraftsViewModel> draftsViewModel;

    private Provider<ForYouSinglePostViewModel> forYouSinglePostViewModel;

    private Provider<ForYouViewModel> forYouViewModel;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModel;

    private Provider<GalleryViewModel> galleryViewModel;

    private Provider<HomeViewModel> homeViewModel;

    private Provider<MainViewModel> mainViewModel;

    private Provider<MyPostsViewModel> myPostsViewModel;

    private Provider<PhotoFeedViewModel> photoFeedViewModel;

    private Provider<PhotoSendViewModel> photoSendViewModel;

    private Provider<ProfileEditViewModel> profileEditViewModel;

    private Provider<ProfileViewModel> profileViewModel;

    private Provider<RegisterViewModel> registerViewModel;

    private Provider<ReportViewModel> reportViewModel;

    private Provider<ResultViewModel> resultViewModel;

    private Provider<SavePhotoViewModel> savePhotoViewModel;

    private Provider<SaveVideoResultViewModel> saveVideoResultViewModel;

    private Provider<SendVideoViewModel> sendVideoViewModel;

    private Provider<SettingsViewModel> settingsViewModel;

    private Provider<SharePostViewModel> sharePostViewModel;

    private Provider<SignInViewModel> signInViewModel;

    private Provider<VideoStartViewModel> videoStartViewModel;

    private Provider<VideosViewModel> videosViewModel;

    private ViewModelComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Not wrapped in DoubleCheck, so each get() makes a new AuthenticationViewModel; the same
      // holds for every view model provider assigned below.
      this.authenticationViewModel = new ViewModelProvider<AuthenticationViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      // Ids 2 and 3 are cached per component: BillingViewModel (id 1) reads billingService and
      // billingRepository, so a second BillingViewModel from this same component would receive the
      // same two objects.
      this.billingService = DoubleCheck.provider((Provider) (this.billingServiceImpl = new ViewModelProvider<BillingServiceImpl>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2)));
      this.billingRepository = DoubleCheck.provider((Provider) (this.billingRepositoryImpl = new ViewModelProvider<BillingRepositoryImpl>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3)));
      // Assigned after billingService and billingRepository, though it only reads them inside
      // get(), so the order matters only in that both are set before the map is used.
      this.billingViewModel = new ViewModelProvider<BillingViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.confirmPasswordViewModel = new ViewModelProvider<ConfirmPasswordViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.contactUsViewModel = new ViewModelProvider<ContactUsViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.draftsViewModel = new ViewModelProvider<DraftsViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.forYouSinglePostViewModel = new ViewModelProvider<ForYouSinglePostViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.forYouViewModel = new ViewModelProvider<ForYouViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.forgotPasswordViewModel = new ViewModelProvider<ForgotPasswordViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.galleryViewModel = new ViewModelProvider<GalleryViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.homeViewModel = new ViewModelProvider<HomeViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.mainViewModel = new ViewModelProvider<MainViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.myPostsViewModel = new ViewModelProvider<MyPostsViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.photoFeedViewModel = new ViewModelProvider<PhotoFeedViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.photoSendViewModel = new ViewModelProvider<PhotoSendViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.profileEditViewModel = new ViewModelProvider<ProfileEditViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.profileViewModel = new ViewModelProvider<ProfileViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.registerViewModel = new ViewModelProvider<RegisterViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.reportViewModel = new ViewModelProvider<ReportViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.resultViewModel = new ViewModelProvider<ResultViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.savePhotoViewModel = new ViewModelProvider<SavePhotoViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.saveVideoResultViewModel = new ViewModelProvider<SaveVideoResultViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.sendVideoViewModel = new ViewModelProvider<SendVideoViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.settingsViewModel = new ViewModelProvider<SettingsViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 24);
      this.sharePostViewModel = new ViewModelProvider<SharePostViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      this.signInViewModel = new ViewModelProvider<SignInViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      this.videoStartViewModel = new ViewModelProvider<VideoStartViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      // Highest id in use; ids run from 0 to 28 with no gaps, matching the cases in
      // ViewModelProvider.get.
      this.videosViewModel = new ViewModelProvider<VideosViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 28);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model's fully qualified class name to its provider; the 29 ids minus the
      // two billing bindings (ids 2 and 3) leave 27 entries, matching the size hint, and the raw
      // Provider casts let typed providers sit in a map of Provider of ViewModel.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(27).put("ai.dalnefen.android.ui.authentication.main.AuthenticationViewModel", ((Provider) authenticationViewModel)).put("ai.dalnefen.android.ui.premium.BillingViewModel", ((Provider) billingViewModel)).put("ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordViewModel", ((Provider) confirmPasswordViewModel)).put("ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel", ((Provider) contactUsViewModel)).put("ai.dalnefen.android.ui.profile.drafts.DraftsViewModel", ((Provider) draftsViewModel)).put("ai.dalnefen.android.ui.foryou.post.ForYouSinglePostViewModel", ((Provider) forYouSinglePostViewModel)).put("ai.dalnefen.android.ui.foryou.feed.ForYouViewModel", ((Provider) forYouViewModel)).put("ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModel)).put("ai.dalnefen.android.ui.photo.gallery.GalleryViewModel", ((Provider) galleryViewModel)).put("ai.dalnefen.android.ui.home.HomeViewModel", ((Provider) homeViewModel)).put("ai.dalnefen.android.ui.viewmodel.MainViewModel", ((Provider) mainViewModel)).put("ai.dalnefen.android.ui.profile.myposts.MyPostsViewModel", ((Provider) myPostsViewModel)).put("ai.dalnefen.android.ui.photo.feed.PhotoFeedViewModel", ((Provider) photoFeedViewModel)).put("ai.dalnefen.android.ui.photo.send.PhotoSendViewModel", ((Provider) photoSendViewModel)).put("ai.dalnefen.android.ui.profile.edit.ProfileEditViewModel", ((Provider) profileEditViewModel)).put("ai.dalnefen.android.ui.profile.home.ProfileViewModel", ((Provider) profileViewModel)).put("ai.dalnefen.android.ui.authentication.register.RegisterViewModel", ((Provider) registerViewModel)).put("ai.dalnefen.android.ui.dialogs.report.ReportViewModel", ((Provider) reportViewModel)).put("ai.dalnefen.android.ui.video.result.ResultViewModel", ((Provider) resultViewModel)).put("ai.dalnefen.android.ui.save.photo.SavePhotoViewModel", ((Provider) savePhotoViewModel)).put("ai.dalnefen.android.ui.save.video.SaveVideoResultViewModel", ((Provider) saveVideoResultViewModel)).put("ai.dalnefen.android.ui.video.send.SendVideoViewModel", ((Provider) sendVideoViewModel)).put("ai.dalnefen.android.ui.settings.home.SettingsViewModel", ((Provider) settingsViewModel)).put("ai.dalnefen.android.ui.profile.sharepost.SharePostViewModel", ((Provider) sharePostViewModel)).put("ai.dalnefen.android.ui.authentication.signin.SignInViewModel", ((Provider) signInViewModel)).put("ai.dalnefen.android.ui.video.start.VideoStartViewModel", ((Provider) videoStartViewModel)).put("ai.dalnefen.android.ui.video.feed.VideosViewModel", ((Provider) videosViewModel)).build();
    }

    /**
     * Builds a new ImagesRepository on each call over the id 12 AlbumLoader singleton;
     * createImagesUseCase is its only caller.
     */
    private ImagesRepository createAuthRepository() {
      return new ImagesRepository(appComponent.networkProvider.get());
    }

    /**
     * Each call makes its own FeedRepository, so ForYouViewModel (id 8), which calls both
     * createItemsUseCase and createItemDetailUseCase, ends up with two FeedRepository objects and
     * two ProfileRepository objects behind them.
     */
    private ItemDetailUseCase createItemDetailUseCase() {
      return new ItemDetailUseCase(createFeedRepository());
    }

    /**
     * New per call; the id 8 service underneath is the shared singleton.
     */
    private PhotoConvertRepository createPhotoConvertRepository() {
      return new PhotoConvertRepository(appComponent.localStoreProvider.get());
    }

    /**
     * Combines the shared ids 8, 5, 13 and 14 with a ProfileRepository built just for this
     * repository.
     */
    private PhotoFeedRepository createPhotoFeedRepository() {
      return new PhotoFeedRepository(appComponent.localStoreProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.mediaPickerProvider.get(), appComponent.pagingProvider.get(), createProfileRepository());
    }

    /**
     * The repository and the use case both receive the same id 5 singleton, once inside
     * createPhotoFeedRepository and once directly.
     */
    private PhotoFeedUseCase createPhotoFeedUseCase() {
      return new PhotoFeedUseCase(createPhotoFeedRepository(), appComponent.authRepositoryProvider.get());
    }

    /**
     * Fresh on each call; PhotoFeedViewModel (id 14) gets one through createPhotoFeedUseCase and
     * createPhotoFeedRepository and a second one directly, so it holds two distinct
     * ProfileRepository objects that share the id 8 and id 5 singletons.
     */
    private ProfileRepository createProfileRepository() {
      return new ProfileRepository(appComponent.localStoreProvider.get(), new DraftMapper(), new ProfileMapper(), appComponent.authRepositoryProvider.get());
    }

    /**
     * Builds a new VideosRepository and a new ProfileRepository, plus the shared id 5 repository.
     */
    private SaveVideoUseCase createSaveVideoUseCase() {
      return new SaveVideoUseCase(createVideosRepository(), createProfileRepository(), appComponent.authRepositoryProvider.get());
    }

    /**
     * Combines the id 8 service with the id 15 AppSettings singleton; MainViewModel and
     * ReportViewModel each get their own SettingsRepository.
     */
    private SettingsRepository createSettingsRepository() {
      return new SettingsRepository(appComponent.localStoreProvider.get(), appComponent.imageLoaderProvider.get());
    }

    /**
     * Same argument pattern as createPhotoFeedRepository: ids 8, 5, 13 and 14 plus a
     * ProfileRepository of its own.
     */
    private VideoFeedRepository createVideoFeedRepository() {
      return new VideoFeedRepository(appComponent.localStoreProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.mediaPickerProvider.get(), appComponent.pagingProvider.get(), createProfileRepository());
    }

    /**
     * Wraps a fresh VideoFeedRepository; VideosViewModel is its only caller.
     */
    private LibraryUseCase createLibraryUseCase() {
      return new LibraryUseCase(createVideoFeedRepository());
    }

    /**
     * New per call; ResultViewModel gets one directly and SaveVideoResultViewModel and
     * SendVideoViewModel each get one through their use cases.
     */
    private VideosRepository createVideosRepository() {
      return new VideosRepository(appComponent.localStoreProvider.get());
    }

    /**
     * Pairs a new PhotoConvertRepository with a new ConvertedPhotoMapper on each call.
     */
    private ConvertPhotoUseCase createConvertPhotoUseCase() {
      return new ConvertPhotoUseCase(createPhotoConvertRepository(), new ConvertedPhotoMapper());
    }

    /**
     * Pairs a new VideosRepository with a new ConvertedVideoViewDataMapper on each call.
     */
    private ConvertVideoUseCase createConvertVideoUseCase() {
      return new ConvertVideoUseCase(createVideosRepository(), new ConvertedVideoViewDataMapper());
    }

    /**
     * Pairs a new ImagesRepository with a new ImageMapper; GalleryViewModel is the only caller.
     */
    private ImagesUseCase createImagesUseCase() {
      return new ImagesUseCase(createAuthRepository(), new ImageMapper());
    }

    /**
     * DraftsRepository gets its own DraftMapper, separate from the ones ProfileRepository objects
     * create.
     */
    private DraftsRepository createDraftsRepository() {
      return new DraftsRepository(appComponent.localStoreProvider.get(), new DraftMapper());
    }

    /**
     * Wraps the id 10 AuthenticationRepository singleton; ProfileEditViewModel is its only caller.
     */
    private EditProfileUseCase createEditProfileUseCase() {
      return new EditProfileUseCase(appComponent.viewModelSourceProvider.get());
    }

    /**
     * Wraps the id 16 FirebaseRepository singleton; SignInViewModel is its only caller, so each
     * sign-in view model gets a new use case over the same repository.
     */
    private DeviceTokenUseCase createDeviceTokenUseCase() {
      return new DeviceTokenUseCase(appComponent.photoRepositoryProvider.get());
    }

    /**
     * Builds its own FeedRepository, separate from the one createItemDetailUseCase builds.
     */
    private ItemsUseCase createItemsUseCase() {
      return new ItemsUseCase(createFeedRepository());
    }

    /**
     * Uses a new FeedItemMapper and a new ProfileRepository with the shared id 8 and id 5
     * singletons.
     */
    private FeedRepository createFeedRepository() {
      return new FeedRepository(appComponent.localStoreProvider.get(), new FeedItemMapper(), appComponent.authRepositoryProvider.get(), createProfileRepository());
    }

    // Creates the view model or binding selected by id on each call.
    private static final class ViewModelProvider<T> implements Provider<T> {
      /**
       * Used for singletons that live on the application component, such as ids 5, 8, 9, 10, 11,
       * 16 and 17.
       */
      private final AppComponent appComponent;

      /**
       * Used for the per-component billing providers and the create helpers, so each view model
       * gets fresh repositories and use cases.
       */
      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Selects the case in get(); values 0 to 28 are assigned in initialize.
       */
      private final int id;

      ViewModelProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponent = appComponent;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks the constructor; each case reads application singletons through
        // appComponent and builds per-request objects through the viewModelComponentImpl helpers.
        switch (id) {
          case 0: // ai.dalnefen.android.ui.authentication.main.AuthenticationViewModel
          // Takes no dependencies, so each call only allocates a new object.
          return (T) new AuthenticationViewModel();

          case 1: // ai.dalnefen.android.ui.premium.BillingViewModel
          // Mixes three lifetimes: the billing service and repository cached per component (ids 2
          // and 3), a new ProfileRepository and ProfileMapper, and the application-wide id 5
          // repository.
          return (T) new BillingViewModel(viewModelComponentImpl.billingService.get(), viewModelComponentImpl.billingRepository.get(), viewModelComponentImpl.createProfileRepository(), new ProfileMapper(), appComponent.authRepositoryProvider.get());

          case 2: // billing.BillingService
          // Reached through the billingService wrapper, which calls it at most once per component.
          return (T) new BillingServiceImpl();

          case 3: // app.repository.BillingRepository
          // Reached through the billingRepository wrapper, so one BillingRepositoryImpl exists per
          // component, over the shared id 8 service.
          return (T) new BillingRepositoryImpl(appComponent.localStoreProvider.get());

          case 4: // ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordViewModel
          // ConfirmPassword and ForgotPassword view models receive the same PasswordUseCase
          // singleton from userRepositoryProvider.
          return (T) new ConfirmPasswordViewModel(appComponent.userRepositoryProvider.get());

          case 5: // ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel
          return (T) new ContactUsViewModel(appComponent.postRepositoryProvider.get());

          case 6: // ai.dalnefen.android.ui.profile.drafts.DraftsViewModel
          // Each DraftsViewModel gets its own DraftsRepository and DraftMapper.
          return (T) new DraftsViewModel(viewModelComponentImpl.createDraftsRepository());

          case 7: // ai.dalnefen.android.ui.foryou.post.ForYouSinglePostViewModel
          // New FeedItemMapper and LikeDislikeMapper on each call, plus a detail use case with its
          // own FeedRepository.
          return (T) new ForYouSinglePostViewModel(new FeedItemMapper(), new LikeDislikeMapper(), viewModelComponentImpl.createItemDetailUseCase());

          case 8: // ai.dalnefen.android.ui.foryou.feed.ForYouViewModel
          // Gets two use cases with separate feed repositories, a new LikeDislikeMapper and the
          // shared id 0 preferences object.
          return (T) new ForYouViewModel(viewModelComponentImpl.createItemsUseCase(), viewModelComponentImpl.createItemDetailUseCase(), new LikeDislikeMapper(), appComponent.repositoryProvider.get());

          case 9: // ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordViewModel
          return (T) new ForgotPasswordViewModel(appComponent.userRepositoryProvider.get());

          case 10: // ai.dalnefen.android.ui.photo.gallery.GalleryViewModel
          // The images use case and the photo feed repository are both built fresh for this view
          // model.
          return (T) new GalleryViewModel(viewModelComponentImpl.createImagesUseCase(), viewModelComponentImpl.createPhotoFeedRepository());

          case 11: // ai.dalnefen.android.ui.home.HomeViewModel
          // Shares the id 5 repository with the rest of the graph but gets a ProfileRepository of
          // its own.
          return (T) new HomeViewModel(appComponent.authRepositoryProvider.get(), viewModelComponentImpl.createProfileRepository());

          case 12: // ai.dalnefen.android.ui.viewmodel.MainViewModel
          // A new SocialShare and a new SettingsRepository are made for each MainViewModel.
          return (T) new MainViewModel(new SocialShare(), viewModelComponentImpl.createSettingsRepository(), appComponent.authRepositoryProvider.get(), viewModelComponentImpl.createProfileRepository());

          case 13: // ai.dalnefen.android.ui.profile.myposts.MyPostsViewModel
          return (T) new MyPostsViewModel(viewModelComponentImpl.createProfileRepository());

          case 14: // ai.dalnefen.android.ui.photo.feed.PhotoFeedViewModel
          return (T) new PhotoFeedViewModel(viewModelComponentImpl.createPhotoFeedUseCase(), appComponent.authRepositoryProvider.get(), viewModelComponentImpl.createProfileRepository());

          case 15: // ai.dalnefen.android.ui.photo.send.PhotoSendViewModel
          // The convert use case brings a new PhotoConvertRepository and ConvertedPhotoMapper with
          // it.
          return (T) new PhotoSendViewModel(viewModelComponentImpl.createConvertPhotoUseCase());

          case 16: // ai.dalnefen.android.ui.profile.edit.ProfileEditViewModel
          // Combines a new EditProfileUseCase over id 10, the id 6 account manager singleton and a
          // new ProfileRepository.
          return (T) new ProfileEditViewModel(viewModelComponentImpl.createEditProfileUseCase(), appComponent.accountManagerProvider.get(), viewModelComponentImpl.createProfileRepository());

          case 17: // ai.dalnefen.android.ui.profile.home.ProfileViewModel
          return (T) new ProfileViewModel(viewModelComponentImpl.createProfileRepository());

          case 18: // ai.dalnefen.android.ui.authentication.register.RegisterViewModel
          // Takes four application singletons (ids 10, 16, 6 and 5) and nothing built per request.
          return (T) new RegisterViewModel(appComponent.viewModelSourceProvider.get(), appComponent.photoRepositoryProvider.get(), appComponent.accountManagerProvider.get(), appComponent.authRepositoryProvider.get());

          case 19: // ai.dalnefen.android.ui.dialogs.report.ReportViewModel
          // Gets its own SettingsRepository over the shared id 8 and id 15 singletons.
          return (T) new ReportViewModel(viewModelComponentImpl.createSettingsRepository());

          case 20: // ai.dalnefen.android.ui.video.result.ResultViewModel
          // Gets its own VideosRepository over the shared id 8 service.
          return (T) new ResultViewModel(viewModelComponentImpl.createVideosRepository());

          case 21: // ai.dalnefen.android.ui.save.photo.SavePhotoViewModel
          // Same three arguments as PhotoFeedViewModel, so it also holds two separate
          // ProfileRepository objects.
          return (T) new SavePhotoViewModel(viewModelComponentImpl.createPhotoFeedUseCase(), appComponent.authRepositoryProvider.get(), viewModelComponentImpl.createProfileRepository());

          case 22: // ai.dalnefen.android.ui.save.video.SaveVideoResultViewModel
          // Its use case brings a new VideosRepository and a new ProfileRepository.
          return (T) new SaveVideoResultViewModel(viewModelComponentImpl.createSaveVideoUseCase());

          case 23: // ai.dalnefen.android.ui.video.send.SendVideoViewModel
          return (T) new SendVideoViewModel(viewModelComponentImpl.createConvertVideoUseCase());

          case 24: // ai.dalnefen.android.ui.settings.home.SettingsViewModel
          // Like MainViewModel it gets a new SocialShare, but no SettingsRepository.
          return (T) new SettingsViewModel(new SocialShare(), appComponent.authRepositoryProvider.get(), viewModelComponentImpl.createProfileRepository());

          case 25: // ai.dalnefen.android.ui.profile.sharepost.SharePostViewModel
          // Takes no dependencies.
          return (T) new SharePostViewModel();

          case 26: // ai.dalnefen.android.ui.authentication.signin.SignInViewModel
          // Combines the id 17 SignInUseCase and id 5 repository singletons with a new
          // DeviceTokenUseCase over id 16.
          return (T) new SignInViewModel(appComponent.videoRepositoryProvider.get(), appComponent.authRepositoryProvider.get(), viewModelComponentImpl.createDeviceTokenUseCase());

          case 27: // ai.dalnefen.android.ui.video.start.VideoStartViewModel
          // Gets a new VideoFeedRepository and the shared id 0 preferences object.
          return (T) new VideoStartViewModel(viewModelComponentImpl.createVideoFeedRepository(), appComponent.repositoryProvider.get());

          case 28: // ai.dalnefen.android.ui.video.feed.VideosViewModel
          // Gets a new LibraryUseCase, which wraps a new VideoFeedRepository, and the shared id 5
          // repository.
          return (T) new VideosViewModel(viewModelComponentImpl.createLibraryUseCase(), appComponent.authRepositoryProvider.get());

          // Ids outside 0 to 28 throw AssertionError with the id; every id assigned in initialize
          // falls inside that range.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Creates the application-wide binding selected by id on each call.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Read at get() time, so dependencies come from the cached provider fields rather than from
     * new objects.
     */
    private final AppComponent appComponent;

    /**
     * Set once per provider in initialize, with values 0 to 17.
     */
    private final int id;

    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds a new object; callers see one instance per id only because initialize
      // wraps every id in DoubleCheck. Dependencies go through the cached fields, so for example
      // id 10 reuses ids 5, 6, 4 and 8 instead of building its own.
      switch (id) {
        case 0: // app.share.AppPreferences
        // Reads the cached id 1 store, so the preferences object and any other reader of
        // storeProvider share one store.
        return (T) ProvideRepositoryFactory.provideRepository(appComponent.storeProvider.get());

        case 1: // prefs.store.SharedPreferencesStore
        // Goes through provideSharedPreferences, which resolves the application Context from
        // appModule on each call.
        return (T) new SharedPreferencesStore(appComponent.provideSharedPreferences());

        case 2: // app.share.AppEvents
        // Takes no arguments, so creating it never triggers other ids.
        return (T) ProvideAppEventsFactory.provideAppEvents();

        case 3: // android.content.Intent
        // signInClientProvider.get() runs before the factory, so asking for the Intent first
        // creates the client (id 4) if needed.
        return (T) SignInIntentFactory.create(appComponent.lifecycleModule, appComponent.signInClientProvider.get());

        case 4: // com.google.android.gms.auth.api.signin.GoogleSignInClient
        // Both arguments come from the two modules; no other id is created along this path.
        return (T) GoogleSignInClientFactory.create(appComponent.lifecycleModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        // Pulls in three singletons: AppPreferences (0), DalnefenAccountManager (6) and
        // DalnefenAiDatabase (7).
        case 5: // app.repository.LocalDataRepository
        // Java evaluates arguments left to right, so a first call builds id 0 (and through it id
        // 1), then id 6, then id 7 before the repository itself.
        return (T) ProvideAccountRepositoryFactory.provideAccountRepository(appComponent.repositoryProvider.get(), appComponent.accountManagerProvider.get(), appComponent.databaseProvider.get());

        case 6: // ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
        // Built from the modules alone, so it can be created before or after any other id.
        return (T) AccountManagerFactory.create(appComponent.lifecycleModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 7: // ai.dalnefen.android.data.database.DalnefenAiDatabase
        // Only the application Context is needed; id 5 is the sole reader of this database
        // singleton.
        return (T) ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 8: // app.network.FuelService
        // Takes no arguments; all the repositories reached through localStoreProvider share the
        // single result.
        return (T) ProvideApiConfigFactory.provideApiConfig();

        case 9: // usecase.PasswordUseCase
        // On a first call, arguments evaluate left to right: id 10 is built first and itself pulls
        // ids 5, 6, 4 and 8, so by the time id 0 and id 6 are read here they are already cached.
        return (T) SessionManagerFactory.create(appComponent.lifecycleModule, appComponent.viewModelSourceProvider.get(), appComponent.repositoryProvider.get(), appComponent.accountManagerProvider.get());

        case 10: // app.repository.AuthenticationRepository
        // Reads four cached singletons (ids 5, 6, 4 and 8), so a first call can create most of the
        // application graph before this repository exists.
        return (T) PasswordRepositoryFactory.create(appComponent.lifecycleModule, appComponent.authRepositoryProvider.get(), appComponent.accountManagerProvider.get(), appComponent.signInClientProvider.get(), appComponent.localStoreProvider.get());

        case 11: // app.repository.ContactUsRepository
        // Combines the cached id 0 preferences object with the id 8 service.
        return (T) ProvideHelperFactory.provideHelper(appComponent.repositoryProvider.get(), appComponent.localStoreProvider.get());

        case 12: // app.phone.AlbumLoader
        // Takes no arguments; ImagesRepository is its only consumer.
        return (T) ProvideAuthRepositoryFactory.provideAuthRepository();

        case 13: // app.video.mapper.StyleEntityMapper
        // Takes no arguments; it is paired with id 14 in both feed repositories.
        return (T) ProvideCacheFactory.provideCache();

        case 14: // app.video.mapper.EntityUiMapper<app.drafts.model.Style, library.LibraryItem>
        // Takes no arguments, and the cached result serves every feed repository.
        return (T) ProvideSettingsFactory.provideSettings();

        case 15: // mapper.AppSettings
        // Takes no arguments; SettingsRepository is its only consumer.
        return (T) ProvideAppSettingsFactory.provideAppSettings();

        case 16: // app.repository.FirebaseRepository
        // Built over the cached id 8 service.
        return (T) ProvideApiServiceFactory.provideApiService(appComponent.localStoreProvider.get());

        case 17: // usecase.SignInUseCase
        // Uses buildPostRepository, so this singleton keeps a ProfileRepository of its own rather
        // than one of the per-view-model instances.
        return (T) ProfileSyncFactory.create(appComponent.lifecycleModule, appComponent.viewModelSourceProvider.get(), appComponent.accountManagerProvider.get(), appComponent.buildPostRepository());

        // Ids outside 0 to 17 throw AssertionError with the id; initialize assigns only ids in
        // that range.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects the two modules; only the ApplicationContextModule can be set from outside.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    /**
     * No setter exists for this field, so build() always finds it null and falls back to a new
     * AuthModule.
     */
    private AuthModule lifecycleModule;

    /**
     * Private, so the builder is reached only through AppComponent.builder().
     */
    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null; calling this twice keeps the last module
      // passed.
      this.appModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      // Throws IllegalStateException naming ApplicationContextModule when
      // applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (lifecycleModule == null) {
        // Supplies the default module, so the factories behind ids 3, 4, 6, 9, 10 and 17 always
        // receive a non-null module.
        this.lifecycleModule = new AuthModule();
      }
      // The constructor only stores providers, so build() returns without creating any application
      // object.
      return new AppComponent(appModule, lifecycleModule);
    }
  }
}
