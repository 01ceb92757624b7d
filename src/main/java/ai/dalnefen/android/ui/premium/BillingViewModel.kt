/*
 * Drives a subscription paywall. Paywall intents become billing events, which connect to the
 * billing service, query SKU details, and then either publish the items or launch a purchase flow.
 * Completed purchases go to the backend, and the returned profile is saved locally. Results pass
 * through stateHolder: Idle when work starts, then Ready, then OnSubsItems, BillingSuccess or
 * Error. startBilling registers the purchase listener before it connects, and onCleared removes
 * it; callbacks launch coroutines in viewModelScope so the suspending calls run in the view
 * model's scope.
 */
package ai.dalnefen.android.ui.premium

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import billing.BillingService
import billing.PurchaseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.video.mapper.ProfileMapper
import app.network.DataResult
import app.premium.BillingEvent
import app.premium.BillingState
import app.premium.PaywallAction
import app.repository.BillingRepository
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.billing.model.SubscriptionPeriod

@HiltViewModel
class BillingViewModel @Inject constructor(
    private val billingService: BillingService,
    private val billingRepository: BillingRepository,
    private val profileRepository: ProfileRepository,
    private val profileMapper: ProfileMapper,
    private val localDataRepo: LocalDataRepository
) : BaseMviViewModel<PaywallAction, BillingEvent, BillingState>() {

    /**
     * Wraps the SKU query. Failures end loading and may publish an error. Only a non-empty list
     * reaches onSkuDetails, so a null or empty result leaves the state as the caller set it.
     */
    private suspend fun querySkuDetails(
        activity: Activity,
        onSkuDetails: (List<SkuDetails>) -> Unit
    ) {
        billingService.queryDetails(
            activity,
            { message, responseCode ->
                stateHolder.setValue(BillingState.Ready.INSTANCE)
                // Ready is set first, so a user cancel still ends loading but adds no Error.
                when (responseCode) {
                    BillingResponseCode.USER_CANCELED -> {
                        // Do Nothing
                    }
                    else -> {
                        stateHolder.setValue(BillingState.Error(message))
                    }
                }
            },
            { skuDetails ->
                if (!skuDetails.isNullOrEmpty()) {
                    onSkuDetails(skuDetails)
                }
            }
        )
    }

    /**
     * Loads the subscription items for display; the SKU query runs only after the connection
     * succeeds.
     */
    private fun getSkuItems(activity: Activity) {
        stateHolder.setValue(BillingState.Idle.INSTANCE)
        billingService.startConnection(
            activity,
            {
                viewModelScope.launch {
                    querySkuDetails(activity) { skuDetails ->
                        stateHolder.setValue(BillingState.Ready.INSTANCE)
                        // Ready comes just before OnSubsItems, so observers see loading end and
                        // then receive the list.
                        stateHolder.setValue(
                            BillingState.OnSubsItems(skuDetails)
                        )
                    }
                }
            },
            { errorMessage ->
                Log.e("Orbly Billing", errorMessage)
                // Same Ready-then-Error order as the other failure paths, posted rather than set.
                stateHolder.postValue(BillingState.Ready.INSTANCE)
                stateHolder.postValue(BillingState.Error(errorMessage))
            }
        )
    }

    /**
     * Sends each purchase's token, order id and plan id to the backend, one at a time. Each
     * purchase produces its own state pair, so two purchases give two Ready-plus-result rounds in
     * order.
     */
    private suspend fun onBillingSuccess(
        purchases: List<Purchase>,
        plan: SubscriptionPeriod
    ) {
        purchases.forEach { purchase ->
            when (
                val initialData = billingRepository.sendBillingData(
                    purchase.purchaseToken,
                    purchase.orderId,
                    plan.id
                )
            ) {
                is DataResult.DataResultFailure -> {
                    stateHolder.setValue(BillingState.Ready.INSTANCE)
                    // A null error or null message falls back to a fixed text, so Error always
                    // carries a message here.
                    val message = initialData.error?.message
                        ?: "Something went wrong please contact with us"
                    stateHolder.setValue(BillingState.Error(message))
                }
                is DataResult.DataResultSuccess -> {
                    val response = initialData.data
                    // The server's profile is mapped and saved before BillingSuccess is published,
                    // so observers of success can read the updated local profile.
                    val profile = profileMapper.map(response.data)
                    profileRepository.saveLocalProfile(profile)
                    stateHolder.setValue(BillingState.Ready.INSTANCE)
                    stateHolder.setValue(
                        BillingState.BillingSuccess(
                            response.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts a purchase for the chosen plan. The listener is set before connecting so results of
     * the flow launched below reach onBillingSuccess with this same plan; each call replaces the
     * previous listener.
     */
    private fun startBilling(activity: Activity, plan: SubscriptionPeriod) {
        stateHolder.postValue(BillingState.Idle.INSTANCE)
        billingService.setPurchaseListener(
            object : PurchaseListener {
                override fun onPurchasesUpdated(purchases: List<Purchase>) {
                    // An empty update is ignored, and the state stays Idle.
                    if (purchases.isNotEmpty()) {
                        viewModelScope.launch {
                            onBillingSuccess(
                                purchases = purchases,
                                plan = plan
                            )
                        }
                    }
                }

                override fun onError(responseCode: Int, message: String?) {
                    Log.e("Orbly Billing", responseCode.toString() + " " + message)
                    stateHolder.postValue(BillingState.Ready.INSTANCE)
                    // Ready is posted in every case; only non-cancel codes also post Error, whose
                    // message may be null.
                    when (responseCode) {
                        BillingResponseCode.USER_CANCELED -> {
                            // Do Nothing
                        }
                        else -> {
                            stateHolder.postValue(BillingState.Error(message))
                        }
                    }
                }
            }
        )
        billingService.startConnection(activity,
            {
                viewModelScope.launch {
                    querySkuDetails(activity) { skuDetails ->
                        viewModelScope.launch {
                            // The SKU is picked by position: MONTHLY uses the first entry and
                            // YEARLY the last, so this depends on the order returned by
                            // queryDetails. With a single SKU, both plans buy the same item; any
                            // other plan launches nothing and leaves the state at Idle.
                            when (plan) {
                                SubscriptionPeriod.MONTHLY -> {
                                    billingService.launchBillingFlow(
                                        activity,
                                        skuDetails.first()
                                    )
                                }
                                SubscriptionPeriod.YEARLY -> {
                                    billingService.launchBillingFlow(
                                        activity,
                                        skuDetails.last()
                                    )
                                }
                                else -> {
                                    // DO NOTHING
                                }
                            }
                        }
                    }
                }
            },
            { errorMessage ->
                Log.e("Orbly Billing", errorMessage)
                stateHolder.postValue(BillingState.Ready.INSTANCE)
                stateHolder.postValue(BillingState.Error(errorMessage))
            }
        )
    }

    /**
     * Routes each event to its flow; both carry the Activity the billing service needs.
     */
    override fun handleAction(action: BillingEvent) {
        when (action) {
            is BillingEvent.StartBilling -> {
                startBilling(action.activity, action.planOption)
            }
            is BillingEvent.GetSkuInfo -> {
                getSkuItems(action.activity)
            }
        }
    }

    /**
     * One-to-one mapping from paywall intent to billing event, passing the activity and plan
     * through unchanged.
     */
    override fun toAction(intent: PaywallAction): BillingEvent = when (intent) {
        is PaywallAction.OnOptionChosen -> BillingEvent.StartBilling(intent.activity, intent.plan)
        is PaywallAction.GetSubsItemList -> BillingEvent.GetSkuInfo(intent.activity)
    }

    /**
     * Returns the local repository's sync flag as the premium status.
     */
    fun isPremiumUser() = localDataRepo.isSyncEnabled()

    override fun onCleared() {
        super.onCleared()
        // Drops the listener so the billing service no longer calls into this view model once it
        // is cleared.
        billingService.setPurchaseListener(null)
    }

    companion object
}
