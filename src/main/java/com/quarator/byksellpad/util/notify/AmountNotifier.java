package com.quarator.byksellpad.util.notify;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks a collected amount aloud (the 语音播报 setting). The speech engine starts on first use;
 * an amount given before it is ready is spoken once it is.
 */
public class AmountNotifier {
    private static AmountNotifier instance;
    private TextToSpeech tts;
    private boolean ready;
    private String pending;

    private AmountNotifier(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINA);
                    ready = true;
                    if (pending != null) {
                        speak(pending, true);
                        pending = null;
                    }
                }
            }
        });
    }

    public static synchronized AmountNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new AmountNotifier(context);
        }
        return instance;
    }

    /**
     * Announces "收款" + amount + "元". immediate cuts off whatever is being spoken; otherwise
     * the announcement waits its turn.
     */
    public void notifyAmount(String amount, boolean immediate) {
        String text = "收款" + amount + "元";
        if (!ready) {
            pending = text;
            return;
        }
        speak(text, immediate);
    }

    private void speak(String text, boolean immediate) {
        tts.speak(text, immediate ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "amount");
    }
}
