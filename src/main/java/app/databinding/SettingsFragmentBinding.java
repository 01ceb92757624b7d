/*
 * Declares the settings screen's five image buttons, a LinearLayout, four nested binding fields
 * and a RecyclerView, and inflates fragment_settings through the data binding library. A subclass
 * supplies all eleven values by position. Each field is set once from the constructor argument in
 * the same position, whatever that argument is named. The three-argument inflate uses the default
 * binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageButton searchButton;
    public final ImageButton moreButton;
    public final ImageButton shareButton;
    public final ImageButton addButton;
    public final LinearLayout contentLayout;
    public final SingleTextBinding leftMenuFooter;
    public final ProBaseBinding layoutCheckout;
    public final ProBaseBinding2 layoutCheckoutPro;
    public final TwoButtonsBinding layoutProButtons;
    public final RecyclerView rvSettingItems;

    /**
     * Parameter names differ from field names: actionsLayout becomes contentLayout, profileRow
     * leftMenuFooter, notificationsRow layoutCheckout, privacyRow layoutCheckoutPro and logoutRow
     * layoutProButtons, so match arguments by position, not by name.
     */
    protected SettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton backButton, ImageButton searchButton, ImageButton moreButton
        , ImageButton shareButton, ImageButton addButton, LinearLayout actionsLayout
        , SingleTextBinding profileRow, ProBaseBinding notificationsRow, ProBaseBinding2 privacyRow
        , TwoButtonsBinding logoutRow, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.addButton = addButton;
        this.contentLayout = actionsLayout;
        this.leftMenuFooter = profileRow;
        this.layoutCheckout = notificationsRow;
        this.layoutCheckoutPro = privacyRow;
        this.layoutProButtons = logoutRow;
        this.rvSettingItems = recyclerView;
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
}
