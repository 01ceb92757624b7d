/*
 * Process-wide event bus with four LiveData channels, each built lazily on first access. Each
 * channel is exposed read-only through a public getter and written only by its matching post or
 * select method. The logged-out, video-ready and reselect channels come from StateInitializer and
 * are cast to SingleEventLiveData. The tab channel comes from MutableEventFactory with no seed, so
 * it starts with no value. Observers and posters share the same instances because every accessor
 * reads the same static Lazy fields.
 */
package app.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import events.SingleEventLiveData;

import app.viewmodel.StateInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class AppEvents {
    /**
     * Sole instance; the private constructor keeps callers on this one object.
     */
    public static final AppEvents INSTANCE = new AppEvents();

    // Private event holders, each created on first access
    private static final Lazy userLoggedOutEventSingleLiveData = LazyKt.lazy(StateInitializer.INSTANCE);
    /**
     * A null seed makes MutableEventFactory return an empty MutableLiveData, so observers receive
     * nothing until selectTab is first called.
     */
    private static final Lazy selectTabEventLiveDataEventSingleLiveData = LazyKt.lazy(new MutableEventFactory(null));
    private static final Lazy userVideoReadyNotificationSingleLiveData = LazyKt.lazy(StateInitializer.INSTANCE);
    private static final Lazy forYouReselectEventLiveData = LazyKt.lazy(StateInitializer.INSTANCE);

    private AppEvents() {}

    @SuppressWarnings("unchecked")
    private SingleEventLiveData<Boolean> getUserLoggedOutEventSingleLiveData() {
        // The cast is unchecked, so an unexpected object type from the initializer would surface
        // as a ClassCastException here on first use.
        return (SingleEventLiveData<Boolean>) userLoggedOutEventSingleLiveData.getValue();
    }

    @SuppressWarnings("unchecked")
    private MutableLiveData<Integer> getSelectTabEventLiveDataEventSingleLiveData() {
        return (MutableLiveData<Integer>) selectTabEventLiveDataEventSingleLiveData.getValue();
    }

    @SuppressWarnings("unchecked")
    private SingleEventLiveData<Pair<Integer, String>> getUserVideoReadyNotificationSingleLiveData() {
        return (SingleEventLiveData<Pair<Integer, String>>) userVideoReadyNotificationSingleLiveData.getValue();
    }

    @SuppressWarnings("unchecked")
    private SingleEventLiveData<Boolean> getForYouReselectEventLiveData() {
        return (SingleEventLiveData<Boolean>) forYouReselectEventLiveData.getValue();
    }

    // Public getters
    public final LiveData<Boolean> getUserLoggedOutLiveData() {
        // The getters widen to LiveData so observers cannot write; writes go through the post and
        // select methods below.
        return getUserLoggedOutEventSingleLiveData();
    }

    public final LiveData<Integer> getSelectTabLiveData() {
        return getSelectTabEventLiveDataEventSingleLiveData();
    }

    public final LiveData<Pair<Integer, String>> getUserVideoReadyLiveData() {
        return getUserVideoReadyNotificationSingleLiveData();
    }

    public final LiveData<Boolean> getForYouReselectLiveData() {
        return getForYouReselectEventLiveData();
    }

    // User Logged Out -------------------------------------------------------------------------------
    public final void postUserLoggedOut() {
        // postValue may be called from any thread and hands the value to the main thread; several
        // posts before dispatch deliver only the last one.
        getUserLoggedOutEventSingleLiveData().postValue(Boolean.TRUE);
    }

    // Select Tab ------------------------------------------------------------------------------------
    public final void selectTab(int tabIndex) {
        // With postValue, two quick selectTab calls from a worker thread may leave observers
        // seeing only the second index.
        getSelectTabEventLiveDataEventSingleLiveData().postValue(tabIndex);
    }

    // User Video Ready ------------------------------------------------------------------------------
    public final void postVideoReady(int id, String response) {
        // The id and response are packed into a Kotlin Pair so one observer callback receives
        // both.
        getUserVideoReadyNotificationSingleLiveData().postValue(new Pair<>(id, response));
    }

    // For You Reselect ------------------------------------------------------------------------------
    public final void postForYouReselect() {
        // Unlike the other channels this uses setValue, which LiveData allows only on the main
        // thread; active observers are notified before it returns.
        getForYouReselectEventLiveData().setValue(Boolean.TRUE);
    }
}
