/*
 * Keeps a score per card id in a single shared instance, loaded from a serialized map file in the
 * app's private data directory and discounted on each load. An interaction adds a fixed 2.0 at
 * most once per card while the instance lives. Time on screen adds a reward that is negative for
 * short views and can lower a score.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class CardsAi {
    public static CardsAi instance = null;
    /**
     * Guards only the creation of the instance; the score methods take no lock.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public final Context context;
    public Map<Integer, Double> scores = new HashMap<Integer, Double>();
    public final ArrayList<Integer> sessionInteractions = new ArrayList();

    public CardsAi(final Context context) {
        this.context = context;
        // If the file is missing or unreadable, the error is printed and scores stays an empty
        // map.
        final File file = new File(context.getDir("data", 0), "map");
        try {
            final ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file));
            this.scores = (Map<Integer, Double>) objectInputStream.readObject();
            objectInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // stored scores decay by a factor of 1.3 each time they are loaded
        for (final Map.Entry<Integer, Double> entry : this.scores.entrySet()) {
            // Example: a stored 2.6 becomes 2.0. Putting to existing keys does not change the
            // HashMap's structure, so updating while iterating is allowed.
            this.scores.put(entry.getKey(), entry.getValue() / 1.3);
        }
    }

    /**
     * The first caller's context is kept; contexts passed later are ignored.
     */
    public static CardsAi getInstance(final Context context) {
        final ReentrantLock lock = CardsAi.lock;
        lock.lock();
        if (CardsAi.instance == null) {
            CardsAi.instance = new CardsAi(context);
        }
        lock.unlock();
        return CardsAi.instance;
    }

    public final void reportInteraction(final int cardId) {
        if (this.sessionInteractions.contains(cardId)) {
            Logger2.log("CardsAI", "reportInteraction: Already intercated in current session.");
            return;
        }
        this.sessionInteractions.add(cardId);
        Logger2.log("CardsAI", "reportInteraction: Interaction recorded " + cardId);
        if (!this.scores.containsKey(cardId)) {
            this.scores.put(cardId, 2.0);
            return;
        }
        this.scores.put(cardId, this.scores.get(cardId) + 2.0);
    }

    public final void reportTimeOnScreen(int cardId, final long timeOnScreen) {
        // time is capped at 5 seconds and mapped linearly onto a reward from -0.2 to 0.8
        final double ratio = Math.min(5000L, timeOnScreen) / 5000.0;
        final double minReward = -0.2;
        // Example: 2500 ms gives ratio 0.5 and reward 0.3, 0 ms gives -0.2, and anything from 5000
        // ms up gives 0.8. A negative time is not clamped and gives less than -0.2.
        final double reward = (Math.abs(minReward) + 0.8) * ratio + minReward;
        Logger2.log("CardsAI", "reportTimeOnScreen: " + cardId + " get a reward of " + reward);
        double currentScore = 0.0;
        if (this.scores.containsKey(cardId)) {
            currentScore = this.scores.get(cardId);
        }
        if (!this.scores.containsKey(cardId)) {
            Logger2.log("CardsAI", "report card shown " + cardId);
        }
        final Map scores = CardsAi.this.scores;
        scores.put(cardId, currentScore + reward);
    }
}
