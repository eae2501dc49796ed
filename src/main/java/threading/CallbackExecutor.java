package threading;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs callbacks on the thread of its handler (the main thread for callbacks to the app). */
public final class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
