package com.zalremex.stockinventory.Utility;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One Activity Result launcher per screen that hands each result to the callback given with the
 * launch that produced it. The launcher is registered when this object is created, so it must be
 * created before the owner is started (a field initializer or onCreate).
 *
 * @param <I> what launch takes, an Intent for StartActivityForResult
 * @param <O> what the callback receives, an ActivityResult for StartActivityForResult
 */
public class BetterActivityResult<I, O> {

    /**
     * Receives the result of one launch.
     */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<I> launcher;
    @Nullable
    private OnActivityResult<O> onActivityResult;

    private BetterActivityResult(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContract<I, O> contract) {
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    /**
     * Registers a launcher for the given contract on the caller.
     */
    @NonNull
    public static <I, O> BetterActivityResult<I, O> registerForActivityResult(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContract<I, O> contract) {
        return new BetterActivityResult<>(caller, contract);
    }

    /**
     * Registers a StartActivityForResult launcher on the caller.
     */
    @NonNull
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(@NonNull ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Starts the launch; its result goes to this callback. A null callback keeps the previous one.
     */
    public void launch(I input, @Nullable OnActivityResult<O> onActivityResult) {
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        launcher.launch(input);
    }

    public void launch(I input) {
        launch(input, null);
    }

    private void callOnActivityResult(O result) {
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(result);
        }
    }
}
