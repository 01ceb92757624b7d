/*
 * Shows a paged feed of photo, video and ad items in a RecyclerView, choosing one of three holder
 * types from the ordinal of each item's MediaType. Photo and video holders wire their taps, double
 * taps and heart checkbox once, when they are created. When an event fires, each listener looks up
 * the holder's current item by adapter position and hands it to the matching optional callback
 * held by the adapter. Like changes come back through updateItemState, which edits the item in the
 * current snapshot and sends a LikeData payload, so the payload bind path refreshes only the heart
 * checkbox. Ad holders load a banner only for items whose user is not premium.
 */
package gallery;

import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewbinding.ViewBinding;

import base.BindingViewHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.BannerAdBinding;
import app.databinding.ForYouFeedItemBinding;
import app.databinding.ForYouVideoItemBinding;

import feed.model.ForYouFeedDataItem;
import feed.model.LikeData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import app.billing.model.MediaType;

import style.StyleStatus;

import app.ui.ImageViewLoader;
import ui.ScreenSize;

public final class MediaAdapter
        extends PagingDataAdapter<ForYouFeedDataItem, RecyclerView.ViewHolder> {

    /**
     * Context for the photo holders' GestureDetector; video holders take their context from their
     * card view instead.
     */
    private final FragmentActivity activity;
    /**
     * Called with the item when the photo report button or the video image view is clicked. It may
     * be null, and every call site checks it before invoking.
     */
    private final Function1<ForYouFeedDataItem, Unit> onItemClick;
    /**
     * Receives the item and the requested liked state from a heart checkbox or a double tap. The
     * holders never set the item's liked flag themselves, so the new state shows only after
     * updateItemState is called.
     */
    private final Function2<ForYouFeedDataItem, Boolean, Unit> onCheckedChange;
    /**
     * Called by the try button in both photo and video holders.
     */
    private final Function1<ForYouFeedDataItem, Unit> onTryClick;
    /**
     * Called by a click on the user name text in both photo and video holders.
     */
    private final Function1<ForYouFeedDataItem, Unit> onRemoveClick;
    private final Function1<ForYouFeedDataItem, Unit> onPreviewClick;

    // Each set bit of the mask (2, 4, 8, 0x10, 0x20) leaves the matching callback null.
    public MediaAdapter(
            FragmentActivity activity,
            Function1 onItemClick,
            Function2 onCheckedChange,
            Function1 onTryClick,
            Function1 onRemoveClick,
            Function1 onPreviewClick,
            int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 is not tested, so activity is always passed through as given. Example: mask 0x30
        // keeps the first three callbacks and passes null for onRemoveClick and onPreviewClick.
        this(activity,
                (mask & 2) != 0 ? null : onItemClick,
                (mask & 4) != 0 ? null : onCheckedChange,
                (mask & 8) != 0 ? null : onTryClick,
                (mask & 0x10) != 0 ? null : onRemoveClick,
                (mask & 0x20) == 0 ? onPreviewClick : null);
    }

    public MediaAdapter(
            FragmentActivity activity,
            Function1<? super ForYouFeedDataItem, Unit> onItemClick,
            Function2<? super ForYouFeedDataItem, ? super Boolean, Unit> onCheckedChange,
            Function1<? super ForYouFeedDataItem, Unit> onTryClick,
            Function1<? super ForYouFeedDataItem, Unit> onRemoveClick,
            Function1<? super ForYouFeedDataItem, Unit> onPreviewClick) {
        // Paging uses DIFF_CALLBACK to decide which rows moved, changed or stayed when new pages
        // or refreshed data are submitted.
        super(DIFF_CALLBACK);
        this.activity = activity;
        // The wildcard types are narrowed by unchecked casts; the holders only ever call these
        // callbacks with ForYouFeedDataItem and Boolean arguments.
        this.onItemClick = (Function1<ForYouFeedDataItem, Unit>) onItemClick;
        this.onCheckedChange = (Function2<ForYouFeedDataItem, Boolean, Unit>) onCheckedChange;
        this.onTryClick = (Function1<ForYouFeedDataItem, Unit>) onTryClick;
        this.onRemoveClick = (Function1<ForYouFeedDataItem, Unit>) onRemoveClick;
        this.onPreviewClick = (Function1<ForYouFeedDataItem, Unit>) onPreviewClick;
    }

    /**
     * Updates one item's like state without a full rebind. It finds the first item in the current
     * snapshot with this id, writes the new values into that object and notifies with a LikeData
     * payload. Example: itemId 42 at index 5, with likesCount 11 and isUserLiked true, sets both
     * fields and calls notifyItemChanged(5, LikeData(11, true)).
     */
    public final void updateItemState(int itemId, int likesCount, boolean isUserLiked) {
        final List<ForYouFeedDataItem> currentItems = snapshot().getItems();
        // indexOfFirst returns -1 when no loaded item has this id, and getOrNull(-1) gives null,
        // so an id that is unknown or not yet loaded is ignored.
        final int index = CollectionsKt.indexOfFirst(currentItems, item -> item.getItemId() == itemId);
        final ForYouFeedDataItem item = CollectionsKt.getOrNull(currentItems, index);
        if (item != null) {
            item.setLikesCount(likesCount);
            item.setUserLiked(isUserLiked);
            notifyItemChanged(index, new LikeData(item.getLikesCount(), isUserLiked));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the MediaType ordinal. A null item or a null type gives -1, which is not the
        // ordinal of any MediaType.
        final ForYouFeedDataItem item = getItem(position);
        int viewType = -1;
        if (item != null) {
            final MediaType type = item.getType();
            if (type != null) {
                viewType = type.ordinal();
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ForYouFeedDataItem item = getItem(position);
        // A position whose item is not loaded yet leaves the holder showing whatever it was last
        // bound to.
        if (item == null) {
            return;
        }
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).bind(item);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(item);
        } else if (holder instanceof AdViewHolder) {
            // Premium users are skipped both here and inside AdViewHolder.bind, so no ad request
            // is made for them.
            if (!item.isPremiumUser())
                ((AdViewHolder) holder).bind(item);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position,
            List<Object> payloads) {

        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and only a LikeData payload has an effect: the photo
            // or video holder redraws its heart checkbox and leaves the image, video and layout
            // alone. Any other payload type, and any ad holder, gets no update here.
            if (CollectionsKt.firstOrNull(payloads) instanceof LikeData) {
                LikeData data = (LikeData) CollectionsKt.firstOrNull(payloads);
                if (holder instanceof PhotoViewHolder) {
                    ((PhotoViewHolder) holder).updateCheckbox(data.getLikesCount(), data.isUserLiked());
                } else if (holder instanceof VideoViewHolder) {
                    ((VideoViewHolder) holder).updateCheckbox(data.getLikesCount(), data.isUserLiked());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder result;
        // Each layout is inflated without attaching to parent, because RecyclerView attaches
        // holder views itself. Any view type other than the PHOTO, VIDEO and AD ordinals throws
        // IllegalStateException.
        if (viewType == MediaType.PHOTO.ordinal()) {
            final ForYouFeedItemBinding binding = ForYouFeedItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            result = new PhotoViewHolder(binding);
        } else if (viewType == MediaType.VIDEO.ordinal()) {
            final ForYouVideoItemBinding binding = ForYouVideoItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            result = new VideoViewHolder(binding);
        } else if (viewType == MediaType.AD.ordinal()) {
            final BannerAdBinding binding = BannerAdBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            result = new AdViewHolder(binding);
        } else {
            throw new IllegalStateException("Unknown view type");
        }
        return result;
    }

    /**
     * Listeners are set once in the constructor and read the item only when an event arrives, so
     * they stay correct when the holder is recycled for another position.
     */
    public final class PhotoViewHolder
            extends BindingViewHolder<ForYouFeedDataItem, ViewBinding> {

        private final ForYouFeedItemBinding binding;

        public PhotoViewHolder(ForYouFeedItemBinding binding) {
            super(binding);
            this.binding = binding;

            bindListeners();
        }

        private final ForYouFeedDataItem getItem() {
            // Looks the item up from the holder's current adapter position instead of storing it
            // at bind time, so an event acts on the item the holder shows now.
            return MediaAdapter.this.getItem(getAdapterPosition());
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindListeners() {
            FragmentActivity activity = MediaAdapter.this.activity;
            ForYouFeedItemBinding binding = this.binding;
            MediaAdapter adapter = MediaAdapter.this;
            PhotoViewHolder holder = this;
            binding.checkboxHeart.setOnCheckedChangeListener((checkBox, checked) -> {
                ForYouFeedItemBinding binding_2 = binding;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(binding_2, "$this_with");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ForYouFeedDataItem item = holder.getItem();
                // Keeps item only when it is non-null and its stored isUserLiked differs from
                // checked. A change that matches the stored flag, such as updateCheckbox writing
                // the item's own value during bind, is dropped here so it does not call back.
                if ((((item == null || item.isUserLiked() != checked) ? 0 : 1) ^ 1) == 0) {
                    item = null;
                }
                if (item != null) {
                    // The box is reset to unchecked before the callback; the confirmed state
                    // arrives later through updateItemState and the LikeData payload. The reset
                    // re-enters this listener with false, and if the stored flag is false the
                    // check above drops it. Example: stored false and the user checks the box →
                    // the reset fires with false (ignored) → onCheckedChange(item, true).
                    binding_2.checkboxHeart.setChecked(false);
                    if (adapter.onCheckedChange != null) {
                        Unit unit = adapter.onCheckedChange.invoke(item, checked);
                    }
                }
            });
            // A double tap always plays the like animation but can only like: an item that is
            // already liked gets no callback, so a double tap never unlikes. Returning true marks
            // the double tap as handled.
            GestureDetector doubleTap = new GestureDetector(activity,
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            applyPressAnimation();

                            ForYouFeedDataItem item = getItem();
                            if (item != null && !item.isUserLiked()) {
                                if (adapter.onCheckedChange != null) {
                                    Unit unit = adapter.onCheckedChange.invoke(item, true);
                                }
                            }
                            return true;
                        }
                    });
            // Every touch on the image goes to the detector and is consumed, so the image view
            // gets no other click handling.
            this.binding.imageView.setOnTouchListener((view, event) -> {
                doubleTap.onTouchEvent(event);
                return true;
            });
            // Report goes to onItemClick, try to onTryClick and the name text to onRemoveClick.
            // Each acts only when the position still has a loaded item.
            this.binding.btnReport.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(PhotoViewHolder.this, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");

                ForYouFeedDataItem item = getItem();
                if (item != null) {
                    if (adapter.onItemClick != null) {
                        Unit unit = adapter.onItemClick.invoke(item);
                    }
                }
            });
            this.binding.btnTry.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(PhotoViewHolder.this, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");

                ForYouFeedDataItem item = getItem();
                if (item != null) {
                    if (adapter.onTryClick != null) {
                        Unit unit = adapter.onTryClick.invoke(item);
                    }
                }
            });
            this.binding.name.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(PhotoViewHolder.this, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");

                ForYouFeedDataItem item = getItem();
                if (item != null) {
                    if (adapter.onRemoveClick != null) {
                        Unit unit = adapter.onRemoveClick.invoke(item);
                    }
                }
            });
        }

        /**
         * Dims the like overlay to 70% opacity and starts it when it is a platform or compat
         * animated vector; any other drawable is left as it is.
         */
        private void applyPressAnimation() {
            ForYouFeedItemBinding binding = this.binding;
            binding.likeAnimImage.setAlpha(0.7f);
            final Drawable drawable = binding.likeAnimImage.getDrawable();
            if (drawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) drawable).start();
            } else if (drawable instanceof AnimatedVectorDrawableCompat) {
                ((AnimatedVectorDrawableCompat) drawable).start();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void bind(ForYouFeedDataItem item) {
            ForYouFeedItemBinding binding = this.binding;
            Intrinsics.checkNotNullParameter(item, "item");

            View premiumIcon = binding.icPremium;
            Intrinsics.checkNotNullExpressionValue(premiumIcon, "icPremium");
            // The premium badge is shown only for premium users and is removed from layout
            // otherwise.
            premiumIcon.setVisibility(item.isPremiumUser() ? View.VISIBLE : View.GONE);

            final View tryButton = binding.btnTry;
            Intrinsics.checkNotNullExpressionValue(tryButton, "btnTry");
            // The try button appears only for items whose style status is PUBLISHED.
            tryButton.setVisibility(item.getStyleStatus() == StyleStatus.PUBLISHED ? View.VISIBLE : View.GONE);

            // The size calculation reads the image view's width, so it is posted to run later on
            // the UI thread instead of during bind, when a new or recycled view may not be
            // measured yet.
            binding.imageView.post(() -> updateLayout(item, binding));

            // Writing the checkbox can fire its listener, but the value matches the item's stored
            // flag, so the listener drops it.
            updateCheckbox(item.getLikesCount(), item.isUserLiked());

            binding.name.setText(item.getUserName());

            final ShapeableImageView imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            // Loads the thumbnail URI into the image, passing the light placeholder colour
            // resource.
            ImageViewLoader.loadUri(imageView, item.getPhotoThumbnailUrl(), ai.dalnefen.android.R.color.image_placeholder_light_color);
        }

        /**
         * Sets the image to full width with a height chosen per case. Example with a 1080 px
         * screen (cap 756) and a view width of 1000: a landscape item with aspect ratio 2 gets
         * 1000 / 2 = 500 with FIT_XY. A non-landscape item with ratio 1.5 needs 1500, which
         * exceeds 756, so it keeps 756 with FIT_CENTER. With ratio 0.6 it gets 600 with FIT_XY.
         */
        private void updateLayout(ForYouFeedDataItem item, ForYouFeedItemBinding binding) {
            // Items without a positive height keep the layout params the view already has.
            if (item.getHeight() > 0) {
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                int maxHeight = (int) ((double) ScreenSize.of(context).width() * 0.7d);
                ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
                // Only ConstraintLayout params are resized; any other params type leaves the view
                // unchanged.
                if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                    layoutParams = null;
                }
                final ConstraintLayout.LayoutParams newParams = (ConstraintLayout.LayoutParams) layoutParams;
                if (newParams != null) {
                    // -1 is MATCH_PARENT.
                    newParams.width = -1;
                    if (item.getWidth() > item.getHeight()) {
                        binding.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The landscape branch uses getWidth while the others use
                        // getMeasuredWidth, and its height is not limited by the 70% cap.
                        maxHeight = (int) (binding.imageView.getWidth() / item.getAspectRatio());
                    } else if (binding.imageView.getMeasuredWidth() * item.getAspectRatio() > (float) maxHeight) {
                        binding.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        binding.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        maxHeight = (int) (binding.imageView.getMeasuredWidth() * item.getAspectRatio());
                    }
                    newParams.height = maxHeight;
                    binding.imageView.setLayoutParams(newParams);
                    // Asks the whole row to lay out again so it picks up the new image height.
                    binding.getRoot().requestLayout();
                }
            }
        }

        /**
         * Negative counts are shown as zero; for example, -3 displays "0".
         */
        public final void updateCheckbox(int likesCount, boolean isLiked) {
            final CheckBox checkBox = binding.checkboxHeart;
            checkBox.setText(String.valueOf(RangesKt.coerceAtLeast(likesCount, 0)));
            checkBox.setChecked(isLiked);
        }
    }

    /**
     * Same like, try and name wiring as the photo holder. Here the image view click goes to
     * onItemClick, and double taps come from touches on the video player.
     */
    public final class VideoViewHolder
            extends BindingViewHolder<ForYouFeedDataItem, ViewBinding> {

        private final ForYouVideoItemBinding binding;
        private final GestureDetector gestureDetector;

        public VideoViewHolder(ForYouVideoItemBinding binding) {
            super(binding);
            this.binding = binding;

            // bindListeners runs before gestureDetector is assigned. The player's touch listener
            // reads holder.gestureDetector only when a touch arrives, which is after the
            // constructor has finished.
            bindListeners();

            gestureDetector = new GestureDetector(
                    binding.cardView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            VideoViewHolder.this.applyPressAnimation();

                            ForYouFeedDataItem item = VideoViewHolder.this.getItem();
                            if (item != null) {
                                if (!item.isUserLiked()) {
                                    if (MediaAdapter.this.onCheckedChange != null) {
                                        Unit unit = MediaAdapter.this.onCheckedChange.invoke(item, true);
                                    }
                                }
                            }
                            // Returns the base listener's result, which is false for
                            // SimpleOnGestureListener; the player's touch listener consumes the
                            // event either way.
                            return super.onDoubleTap(e);
                        }
                    }
            );
        }

        private final ForYouFeedDataItem getItem() {
            return MediaAdapter.this.getItem(getAdapterPosition());
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindListeners() {
            ForYouVideoItemBinding binding = this.binding;
            MediaAdapter adapter = MediaAdapter.this;
            VideoViewHolder holder = this;
            // Same rule as the photo checkbox: changes that match the stored liked flag are
            // dropped, and any other change resets the box to unchecked and passes the requested
            // state to onCheckedChange.
            binding.heartCheckBox.setOnCheckedChangeListener((checkBox, checked) -> {
                ForYouVideoItemBinding binding_2 = binding;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(binding_2, "$this_with");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ForYouFeedDataItem item = holder.getItem();
                if ((((item == null || item.isUserLiked() != checked) ? 0 : 1) ^ 1) == 0) {
                    item = null;
                }
                if (item != null) {
                    binding_2.heartCheckBox.setChecked(false);
                    if (adapter.onCheckedChange != null) {
                        Unit unit = adapter.onCheckedChange.invoke(item, checked);
                    }
                }
            });
            this.binding.imageView.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ForYouFeedDataItem item = holder.getItem();
                if (item != null) {
                    if (adapter.onItemClick != null) {
                        Unit unit = adapter.onItemClick.invoke(item);
                    }
                }
            });
            this.binding.tryButton.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ForYouFeedDataItem item = holder.getItem();
                if (item != null) {
                    if (adapter.onTryClick != null) {
                        Unit unit = adapter.onTryClick.invoke(item);
                    }
                }
            });
            // All player touches go to the detector and are consumed, so a double-tap like is the
            // only action reached from the player.
            this.binding.videoPlayer.setOnTouchListener((view, event) -> {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.gestureDetector.onTouchEvent(event);
                return true;
            });
            this.binding.nameText.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ForYouFeedDataItem item = holder.getItem();
                if (item != null) {
                    if (adapter.onRemoveClick != null) {
                        Unit unit = adapter.onRemoveClick.invoke(item);
                    }
                }
            });
        }

        private void applyPressAnimation() {
            ForYouVideoItemBinding binding = this.binding;
            binding.likeAnimImage.setAlpha(0.7f);
            final Drawable drawable = binding.likeAnimImage.getDrawable();
            if (drawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) drawable).start();
            } else if (drawable instanceof AnimatedVectorDrawableCompat) {
                ((AnimatedVectorDrawableCompat) drawable).start();
            }
        }

        /**
         * Same sizing as the photo updateLayout, but capped at 80% of screen width and with no
         * scale type change. Example: a 1080 px screen gives a cap of 864; a measured width of
         * 1000 with ratio 1.2 needs 1200, which exceeds 864, so the height stays 864.
         */
        private void updatePreviewSize(
                ForYouFeedDataItem item,
                ForYouVideoItemBinding binding) {

            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(binding, "$this_with");

            if (item.getHeight() > 0) {
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                int maxHeight = (int) ((double) ScreenSize.of(context).width() * 0.8d);
                ViewGroup.LayoutParams layoutParams = binding.videoPlayer.getLayoutParams();
                if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                    layoutParams = null;
                }
                final ConstraintLayout.LayoutParams newParams = (ConstraintLayout.LayoutParams) layoutParams;
                if (newParams != null) {
                    newParams.width = -1;
                    if (item.getWidth() > item.getHeight()) {
                        maxHeight = (int) (binding.videoPlayer.getWidth() / item.getAspectRatio());
                    } else if (binding.videoPlayer.getMeasuredWidth() * item.getAspectRatio() > (float) maxHeight) {
                        // keep maxHeight
                    } else {
                        maxHeight = (int) (binding.videoPlayer.getMeasuredWidth() * item.getAspectRatio());
                    }
                    newParams.height = maxHeight;
                    binding.videoPlayer.setLayoutParams(newParams);
                    binding.getRoot().requestLayout();
                }
            }
        }

        @Override
        public void bind(ForYouFeedDataItem item) {
            ForYouVideoItemBinding binding = this.binding;
            Intrinsics.checkNotNullParameter(item, "item");

            binding.nameText.setText(item.getUserName());

            View icPremium = binding.premiumIcon;
            Intrinsics.checkNotNullExpressionValue(icPremium, "icPremium");
            icPremium.setVisibility(item.isPremiumUser() ? View.VISIBLE : View.GONE);

            final View btnTry = binding.tryButton;
            Intrinsics.checkNotNullExpressionValue(btnTry, "btnTry");
            // Here the try button follows isVisible, not the style status that the photo holder
            // uses.
            btnTry.setVisibility(!item.isVisible() ? View.GONE : View.VISIBLE);

            // Posted for the same reason as in the photo holder: the calculation needs the
            // player's laid-out width.
            binding.videoPlayer.post(() -> updatePreviewSize(item, binding));

            final VideoPlayer player = binding.videoPlayer;
            player.setThumbnail(item.getVideoThumbnailUrl());
            player.setPlaceHolder(ai.dalnefen.android.R.drawable.shape_image_placeholder);
            player.setVideoUrl(item.getVideoUrl());
            // The player is muted on every bind, including rebinds of a recycled holder.
            player.mute();

            updateCheckbox(item.getLikesCount(), item.isUserLiked());
        }

        public final void updateCheckbox(int likesCount, boolean isLiked) {
            final CheckBox checkBox = binding.heartCheckBox;
            checkBox.setText(String.valueOf(RangesKt.coerceAtLeast(likesCount, 0)));
            checkBox.setChecked(isLiked);
        }
    }

    public final class AdViewHolder
            extends BindingViewHolder<ForYouFeedDataItem, ViewBinding> {

        private final BannerAdBinding binding;
        /**
         * Each holder builds its request once, on its first load, and reuses it for every later
         * load.
         */
        private final Lazy adRequest$delegate =
                LazyKt.lazy(AdRequestFactory.INSTANCE);

        public AdViewHolder(BannerAdBinding binding) {
            super(binding);
            this.binding = binding;
        }

        private final AdRequest getAdRequest() {
            return (AdRequest) adRequest$delegate.getValue();
        }

        @Override
        public void bind(ForYouFeedDataItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Premium users get no load; the banner layout's root view performs the request.
            if (!item.isPremiumUser())
                binding.getRoot().loadAd(getAdRequest());
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Two items count as the same entry when their itemId matches and as unchanged when equals
     * holds, so an edited item with the same id is rebound in place instead of being removed and
     * inserted.
     */
    private static final DiffUtil.ItemCallback<ForYouFeedDataItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ForYouFeedDataItem>() {

        @Override
        public boolean areContentsTheSame(ForYouFeedDataItem oldItem, ForYouFeedDataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ForYouFeedDataItem oldItem, ForYouFeedDataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getItemId() == newItem.getItemId();
        }
    };

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
