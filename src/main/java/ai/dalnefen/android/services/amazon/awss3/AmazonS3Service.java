/*
 * Builds an S3 TransferUtility for the Frankfurt region, backed by Cognito credentials. The
 * utility, the S3 client and the credentials provider are separate Kotlin lazies that form a
 * chain. The first getTransferUtility builds the utility, which asks for the client, which in turn
 * asks for the credentials provider. The pool id and bucket name come from string resources, and
 * the initializers reach private state through the static access methods.
 */
package ai.dalnefen.android.services.amazon.awss3;

import ai.dalnefen.android.R;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AmazonS3Service {

    @NonNull
    private final Context context;

    /**
     * The same region is used for the credentials provider and the S3 client.
     */
    private final Regions region = Regions.EU_CENTRAL_1;
    @NotNull
    private final String regionName = region.name();

    private final Lazy s3Client = LazyKt.lazy(new Function0() {
        public final AmazonS3Client invoke() {
            // Getting the client first forces the credentials provider to be built.
            return new AmazonS3Client(accessCredentialsProvider(AmazonS3Service.this), Region.getRegion(accessRegion(AmazonS3Service.this)));
        }
    });


    private final Lazy credentialsProvider = LazyKt.lazy(new Function0() {
        public final CognitoCachingCredentialsProvider invoke() {
            // Uses the application context, so the provider does not hold the Context it was given
            // directly.
            return new CognitoCachingCredentialsProvider(accessContext(AmazonS3Service.this).getApplicationContext(), accessPoolId(AmazonS3Service.this), accessRegion(AmazonS3Service.this));
        }
    });

    @NonNull
    private final Lazy transferUtility = LazyKt.lazy(new Function0() {
        public final TransferUtility invoke() {
            TransferUtility.Builder builder = TransferUtility.builder();
            builder.context(accessContext(AmazonS3Service.this).getApplicationContext());
            builder.s3Client(accessS3Client(AmazonS3Service.this));
            builder.defaultBucket(accessBucketName(AmazonS3Service.this));
            return builder.build();
        }
    });

    // region - constructor -
    public AmazonS3Service(@NonNull Context ctx) {
        context = ctx;
    }
    // endregion

    // region - methods -
    private final CognitoCachingCredentialsProvider getCredentialsProvider() {
        return (CognitoCachingCredentialsProvider)this.credentialsProvider.getValue();
    }

    public final TransferUtility getTransferUtility() {
        return (TransferUtility)this.transferUtility.getValue();
    }

    private final AmazonS3Client getS3Client() {
        return (AmazonS3Client)this.s3Client.getValue();
    }

    @NonNull
    private String getBucketName() {
        // Read from resources on every call, with no caching.
        String bucketName = this.context.getString(R.string.amazon_bucket_name);
        return bucketName;
    }

    @NonNull
    private final String getPoolId() {
        String poolId = this.context.getString(R.string.amazon_pool_id);
        return poolId;
    }

    // endregion

    // region - fields getters -

    public static final String accessBucketName(AmazonS3Service service) {
        // The lazy initializers read private members through these static accessors.
        return service.getBucketName();
    }

    public static final String accessPoolId(AmazonS3Service service) {
        return service.getPoolId();
    }

    @NonNull
    public static final Context accessContext(AmazonS3Service service) {
        return service.context;
    }

    public static final Regions accessRegion(AmazonS3Service service) {
        return service.region;
    }

    public static final CognitoCachingCredentialsProvider accessCredentialsProvider(AmazonS3Service service) {
        return service.getCredentialsProvider();
    }

    public static final AmazonS3Client accessS3Client(AmazonS3Service service) {
        return service.getS3Client();
    }

    // endregion

}
