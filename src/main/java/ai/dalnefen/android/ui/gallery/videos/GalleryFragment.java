/*
 * Shows videos in a three-column grid once sign-in has been checked, and opens a download
 * destination when a video is tapped. onViewCreated subscribes to two streams: sign-in states from
 * SignInViewModel, held in the activity's store, and video states from GalleryViewModel, held in
 * this fragment's own store. It then asks for a sign-in check. A successful sign-in triggers a
 * video refresh, whose result arrives on the second stream and replaces the grid's adapter. Both
 * observers read the binding that onCreateView stores, so onCreateView must have run first.
 */
package ai.dalnefen.android.ui.gallery.videos;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.MutableLiveEvent;
import ai.dalnefen.android.databinding.FragmentVideoGalleryBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.utils.NavigationUtils;
import ai.dalnefen.android.utils.SnackbarUtils;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;
import ai.dalnefen.android.ui.authentication.signin.SignInState;
import ai.dalnefen.android.ui.authentication.signin.SignInState.SignInCoins;
import ai.dalnefen.android.ui.authentication.signin.SignInState.SignInMessage;
import ai.dalnefen.android.ui.authentication.signin.SignInState.SignInNavigateError;
import ai.dalnefen.android.ui.authentication.signin.SignInState.SignInSuccess;
import ai.dalnefen.android.ui.gallery.videos.GalleryViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hilt injects the analytics field when the fragment is attached.
 */
@AndroidEntryPoint
public final class GalleryFragment extends Fragment {

    /**
     * Set in onCreateView; bindingOf throws UninitializedPropertyAccessException if it is read
     * while still null.
     */
    private FragmentVideoGalleryBinding binding;
    
    @Inject
    public Analytics analytics;
        
    /**
     * Scoped to the activity, so fragments of the same activity that use the activity store get
     * the same SignInViewModel.
     */
    private final Lazy<SignInViewModel> signInViewModel;
        
    /**
     * Replaced with a new adapter each time a VideosLoaded state arrives.
     */
    private VideosAdapter videosAdapter;

    private final Lazy<GalleryViewModel> galleryViewModel;

    public GalleryFragment() {

        // FragmentProvider names this fragment as store owner, so GalleryViewModel lives and dies
        // with the fragment; the null factory producer makes createViewModelLazy use the
        // fragment's default factory.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        galleryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new OwnerViewModelStoreProvider(ownerProducer), (Function0) null);
        
        // Both store and factory come from the host activity; these lambdas only run on the first
        // getValue, which happens in onViewCreated, after the fragment is attached.
        signInViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignInViewModel.class), (Function0)(new ActivityViewModelStoreProvider(this)), new ActivityViewModelFactoryProvider(this));
    }

    private final void navigateToDownloadUrl(String videoUrl) {
        // The video URL is formatted into the download-url string resource, and the result is
        // passed as the destination's argument.
        NavigationUtils.navigate(NavHostFragment.findNavController(this), GalleryFragmentDirections.Companion.actionToDownload(getString(R.string.amazon_download_url, videoUrl)), null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveEvent signInEvents = this.getSignInViewModel().getSignInEvent();
        // Using the view lifecycle owner stops delivery once the view is destroyed, even while the
        // fragment itself lives on.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        signInEvents.observe(owner, (Observer)(new Observer<SignInState>() {
            @Override
            public final void onChanged(SignInState state) {
                if (state instanceof SignInSuccess) {
                    GalleryFragment.bindingOf(GalleryFragment.this).setLoading(false);
                    // The refreshed list comes back through the videos observer registered below.
                    GalleryFragment.galleryViewModelOf(GalleryFragment.this).refreshVideos(1);
                } else if (state instanceof SignInMessage) {
                    SnackbarUtils.showSnackbar(GalleryFragment.this.getActivity(), ((SignInMessage) state).getMessage(), 0, 2, null);
                } else if (state instanceof SignInNavigateError) {
                    NavigationUtils.showError(GalleryFragment.this, ((SignInNavigateError) state).getError(), null, 2, null);
                } else if (state instanceof SignInCoins) {
                    // Navigation happens first; the coin value, when present, is then shown as a
                    // snackbar, used as a string resource id.
                    NavigationUtils.navigate(NavHostFragment.findNavController(GalleryFragment.this), GalleryFragmentDirections.Companion.actionAfterSignIn(), null, 2, null);

                    Number coins = ((SignInCoins) state).getCoins();
                    if (coins != null) {
                        int coinResourceId = coins.intValue();
                        SnackbarUtils.showSnackbarResource(GalleryFragment.this.getActivity(), coinResourceId, 0, 2, null);
                    }
                } else if (Intrinsics.areEqual(state, SignInState.SignInLoading.INSTANCE)) {
                    GalleryFragment.bindingOf(GalleryFragment.this).setLoading(true);
                } else if (Intrinsics.areEqual(state, SignInState.SignInIdle.INSTANCE)) {
                    GalleryFragment.bindingOf(GalleryFragment.this).setLoading(false);
                }
            }
        }));
        // GalleryViewModel's video states drive the loading flag and the grid contents.
        this.getGalleryViewModel().getVideosLiveData().observe(this.getViewLifecycleOwner(), (Observer)(new Observer<VideosState>() {
            @Override
            public final void onChanged(VideosState state) {
                final FragmentVideoGalleryBinding binding = GalleryFragment.bindingOf(GalleryFragment.this);
                // VideosEmpty only clears the loading flag, so any grid from an earlier load stays
                // on screen.
                if (Intrinsics.areEqual(state, VideosState.VideosLoading.INSTANCE)) {
                    binding.setLoading(true);
                } else if (Intrinsics.areEqual(state, VideosState.VideosEmpty.INSTANCE)) {
                    binding.setLoading(false);
                } else {
                    if (state instanceof VideosState.VideosLoaded) {
                        binding.setLoading(false);
                        // Each loaded state gets a fresh adapter and layout manager; tapping an
                        // item sends its URL through openVideo to the download destination.
                        VideosAdapter adapter = new VideosAdapter(((VideosState.VideosLoaded) state).getVideos());
                        adapter.setOnItemSelected(new Function1<VideoEntry, Unit>() {
                            @Override
                            public final Unit invoke(VideoEntry it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                GalleryFragment.openVideo(GalleryFragment.this, it.getUrl());
                                return Unit.INSTANCE;
                            }
                        });
                        Unit unit = Unit.INSTANCE;
                        GalleryFragment.setVideosAdapter(GalleryFragment.this, adapter);
                        RecyclerView recyclerView = GalleryFragment.bindingOf(GalleryFragment.this).recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "it");
                        // Reading back through videosAdapterOf cannot throw here, since the field
                        // was set just above.
                        recyclerView.setAdapter(GalleryFragment.videosAdapterOf(GalleryFragment.this));
                        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(GalleryFragment.this.getContext(), 3)));
                    } else if (state instanceof VideosState.VideosError) {
                        NavigationUtils.showError(GalleryFragment.this, ((VideosState.VideosError) state).getError(), null, 2, null);
                    }

                }
            }
        }));
        // Called only after both observers are registered, so the states this check posts reach
        // them.
        this.getSignInViewModel().checkSignIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        final FragmentVideoGalleryBinding binding = FragmentVideoGalleryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentVideoGalleryBind\u2026flater, container, false)");
        this.binding = binding;

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.setLifecycleOwner((LifecycleOwner) this);
        FrameLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    private final SignInViewModel getSignInViewModel() {
        return (SignInViewModel) this.signInViewModel.getValue();
    }

    private final GalleryViewModel getGalleryViewModel() {
        return (GalleryViewModel) this.galleryViewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored the
     * binding; the observers use it to reach the binding from inside their anonymous classes.
     */
    public static final FragmentVideoGalleryBinding bindingOf(GalleryFragment fragment) {
        FragmentVideoGalleryBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding;
    }

    public static final void openVideo(GalleryFragment fragment, String videoUrl) {
        fragment.navigateToDownloadUrl(videoUrl);
    }

    /**
     * Throws UninitializedPropertyAccessException until a VideosLoaded state has set the adapter.
     */
    public static final VideosAdapter videosAdapterOf(GalleryFragment fragment) {
        VideosAdapter adapter = fragment.videosAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
        }

        return adapter;
    }

    public static final void setVideosAdapter(GalleryFragment fragment, VideosAdapter adapter) {
        fragment.videosAdapter = adapter;
    }

    public static final GalleryViewModel galleryViewModelOf(GalleryFragment fragment) {
        return fragment.getGalleryViewModel();
    }
}
