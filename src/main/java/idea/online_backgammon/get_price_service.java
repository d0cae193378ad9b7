package idea.online_backgammon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that payment_inapp stops when it opens; nothing here starts it.
 */
public class get_price_service extends Service {
public static Class<?> getObject() {
	return get_price_service.class;
}
@Override
public IBinder onBind(Intent intent) {
	// Returning null refuses binding, so this service can only be started and stopped.
	return null;
}
}
