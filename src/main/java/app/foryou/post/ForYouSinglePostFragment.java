/*
 * Shows one feed post, passed in as a JSON string, in a full-screen dialog that holds both a photo
 * card and a video card. newInstance stores the string in the arguments. onCreateView inflates and
 * keeps the binding, and onViewCreated connects the view model's error, like-count and post
 * LiveData to the view before handing the string to the view model. Each post fills the card that
 * matches its media type and hides the other, while like updates refresh both heart checkboxes.
 * Heart toggles go back to the view model as like requests.
 */
package app.foryou.post;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;
import ai.dalnefen.android.ui.foryou.post.ForYouSinglePostViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics.AnalyticsTracker;
import app.databinding.DialogFeedPostBinding;
import app.databinding.ForYouFeedItemBinding;
import app.databinding.ForYouVideoItemBinding;
import app.billing.model.MediaType;
import app.dialog.BaseFullScreenDialogFragment;
import app.report.ReportType;
import app.ui.FragmentUtils;
import app.ui.ImageViewLoader;
import feed.model.ForYouFeedDataItem;
import feed.model.LikeDislikeData;
import report.ReportFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class ForYouSinglePostFragment extends HiltFragmentBase {

    public static final Companion Companion = new Companion(null);
    /**
     * Created in the constructor and resolved on first getValue; the view model lives in this
     * fragment's own store, not the activity's.
     */
    private final kotlin.Lazy viewModel;
    private DialogFeedPostBinding binding;

    public ForYouSinglePostFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The owner provider returns this fragment, and the store provider reads its store only
        // when invoked; the null factory argument leaves the fragment's default factory in use,
        // which HiltFragmentBase overrides.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForYouSinglePostViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
    }

    /**
     * Each call goes through the lazy, which creates the view model once and returns the same
     * instance after that.
     */
    private final ForYouSinglePostViewModel getViewModel() {
        return (ForYouSinglePostViewModel) viewModel.getValue();
    }

    private static final void showMessage(ForYouSinglePostFragment fragment, String message) {
        FragmentUtils.showToastMessage(fragment, message);
    }

    /**
     * Applies a like update to the photo and video heart checkboxes alike, so whichever card is
     * showing reflects it.
     */
    private final void bindPostCounts(LikeDislikeData item) {
        CheckBox checkBox;
        CheckBox checkBox1;

        // A null binding is reported through Intrinsics.s. If that call returns, the dereference that
        // follows throws a NullPointerException.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkBox = null;
        } else {
            checkBox = this.binding.feedInclude.checkboxHeart;
        }

        // The count is shown as a plain number, for example 42 becomes "42".
        checkBox.setChecked(item.isLiked());
        checkBox.setText(String.valueOf(item.getLikesCount()));

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkBox1 = null;
        } else {
            checkBox1 = this.binding.feedVideoInclude.heartCheckBox;
        }

        checkBox1.setChecked(item.isLiked());
        checkBox1.setText(String.valueOf(item.getLikesCount()));
    }

    /**
     * item is captured by both lambdas, so the handlers act on the post that was current when
     * bindPost ran.
     */
    private final void bindListeners(AppCompatCheckBox heartCheckbox, View reportView, ForYouFeedDataItem item) {
        AppCompatCheckBox checkBox = heartCheckbox;
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A like request goes out only when the new state differs from the item's liked state;
            // for example, an unliked item that the user checks gives true against false, so
            // likePost runs, while setting a state that already matches does nothing.
            if (item != null && item.isUserLiked() != isChecked) getViewModel().likePost(item);
        });

        View view = reportView;
        view.setOnClickListener(v -> {
            if (item != null) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsTracker.logEventDefault(analyticsTracker, "click_event", "Click_Report_main Button", null, null, null, 28, null);
                // The child fragment manager shows that shows the report sheet under this tag.
                ReportFragment.FACTORY.newInstance(item.getItemId(), ReportType.TYPE_FEED).show(getChildFragmentManager(), "ReportBottomSheetDialogFragment");
            }
        });
    }

    /**
     * Video posts fill the video card and every other media type fills the photo card; the card
     * not used is set to GONE so only one shows.
     */
    private final void bindPost(ForYouFeedDataItem item) {
        View view;
        if (item.getType() == MediaType.VIDEO) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                view = null;
            } else {
                view = binding.feedInclude.cardView;
            }

            view.setVisibility(View.GONE);

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ForYouVideoItemBinding videoItem = binding.feedVideoInclude;
            videoItem.cardView.setVisibility(View.VISIBLE);
            videoItem.nameText.setText(item.getUserName());

            VideoPlayer player = videoItem.videoPlayer;
            player.setThumbnail(item.getVideoThumbnailUrl());
            player.setPlaceHolder(R.drawable.shape_image_placeholder);
            player.setVideoUrl(item.getVideoUrl());
            player.mute();

            CheckBox checkBox = videoItem.heartCheckBox;
            checkBox.setText(String.valueOf(item.getLikesCount()));
            // The video card shows the numeric likes count, whereas the photo card uses the
            // preformatted likes text.
            checkBox.setChecked(item.isUserLiked());

            AppCompatCheckBox heartCheckbox = videoItem.heartCheckBox;
            Intrinsics.checkNotNullExpressionValue(heartCheckbox, "checkboxHeart");

            ImageView reportView = videoItem.imageView;
            Intrinsics.checkNotNullExpressionValue(reportView, "btnReport");

            // The heart's checked state is set before bindListeners attaches this post's listener,
            // so on the first bind setting it sends no like.
            bindListeners(heartCheckbox, reportView, item);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                view = null;
            } else {
                view = binding.feedVideoInclude.cardView;
            }

            view.setVisibility(View.GONE);

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ForYouFeedItemBinding feedItem = binding.feedInclude;
            feedItem.cardView.setVisibility(View.VISIBLE);

            // A height of 0 or less leaves the image at its layout size, as do layout params that
            // are not ConstraintLayout ones.
            if (item.getHeight() > 0) {
                ViewGroup.LayoutParams layoutParams = feedItem.imageView.getLayoutParams();
                ConstraintLayout.LayoutParams params = null;
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams) layoutParams;
                }
                if (params != null) {
                    // The width spans the parent, so the measured width used for the height below
                    // is the parent's full width.
                    params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    final ConstraintLayout.LayoutParams sizedParams = params;

                    // The height is the measured width times the aspect ratio, for example 1080 ×
                    // 1.25 = 1350. Before the first layout the measured width is 0, so the height
                    // is set once the view has been laid out.
                    feedItem.imageView.post(() -> {
                        sizedParams.height = (int) (feedItem.imageView.getMeasuredWidth() * item.getAspectRatio());

                        feedItem.imageView.setLayoutParams(sizedParams);

                        // Layout is requested on the item root so the card re-measures around the
                        // new image height.
                        feedItem.getRoot().requestLayout();
                    });
                }
            }

            feedItem.name.setText(item.getUserName());

            ShapeableImageView imageView = feedItem.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            // Loads the photo thumbnail, using the light placeholder color.
            ImageViewLoader.loadUri(imageView, item.getPhotoThumbnailUrl(),
                    R.color.image_placeholder_light_color);

            CheckBox checkBox = feedItem.checkboxHeart;
            CharSequence likesCountText = item.getLikesCountText();
            // Null or empty likes text leaves the checkbox text unchanged, so it never overwrites
            // an existing count.
            if (!(likesCountText == null || likesCountText.length() == 0)) {
                checkBox.setText(item.getLikesCountText());
            }

            checkBox.setChecked(item.isUserLiked());

            AppCompatCheckBox heartCheckbox = feedItem.checkboxHeart;
            Intrinsics.checkNotNullExpressionValue(heartCheckbox, "checkboxHeart");

            ImageView reportView = feedItem.btnReport;
            Intrinsics.checkNotNullExpressionValue(reportView, "btnReport");

            bindListeners(heartCheckbox, reportView, item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching; the fragment system adds the returned root to the container.
        DialogFeedPostBinding dialogFeedPostBinding = DialogFeedPostBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(dialogFeedPostBinding, "this");

        // Stored here because onViewCreated and the observer callbacks read it.
        binding = dialogFeedPostBinding;
        // With the fragment as lifecycle owner, LiveData bound in the layout updates with the
        // fragment's lifecycle.
        dialogFeedPostBinding.setLifecycleOwner(this);

        // The dialog adds no options menu items.
        setHasOptionsMenu(false);

        View root = dialogFeedPostBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026enu(false)\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        MaterialToolbar toolbar = this.binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");

        // Hands the toolbar to the base full-screen dialog's setup helper.
        BaseFullScreenDialogFragment.setToolbar$default(this, toolbar, 0, 0, 6, null);

        ForYouSinglePostFragment fragment = this;
        // The observers are tied to the view lifecycle, so they stop with the view and are not
        // added twice when the view is recreated.
        getViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), message -> showMessage(fragment, message));
        getViewModel().getLikeDislikeLiveData().observe(getViewLifecycleOwner(), item -> fragment.bindPostCounts(item));
        getViewModel().getFeedItemLiveData().observe(getViewLifecycleOwner(), item -> fragment.bindPost(item));

        // With no arguments, or no postDataKey entry, nothing is loaded and both cards stay as
        // inflated.
        Bundle args = getArguments();
        if (args != null) {
            String postData = args.getString("postDataKey", null);
            if (postData != null) getViewModel().loadFromJson(postData);
        }

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Both cards' try and report buttons are hidden; bindPost does not change their
        // visibility, so they stay hidden for every post shown.
        binding.feedInclude.btnTry.setVisibility(View.GONE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.feedVideoInclude.tryButton.setVisibility(View.GONE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.feedInclude.btnReport.setVisibility(View.GONE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.feedVideoInclude.imageView.setVisibility(View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a new instance of ForYouSinglePostFragment with the given data.
         */
        public final ForYouSinglePostFragment newInstance(String data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ForYouSinglePostFragment fragment = new ForYouSinglePostFragment();
            // Capacity 1 for the single entry; the key must match the one onViewCreated reads.
            Bundle args = new Bundle(1);
            args.putString("postDataKey", data);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Kotlin's synthetic constructor: the marker argument is ignored, and the static Companion
         * field passes null for it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
