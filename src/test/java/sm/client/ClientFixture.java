package sm.client;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import sm.jclient.PasswordField;
import sm.jclient.TextField;
import sm.message.RequestVersionCheck;
import sm.message.Response;
import sm.processing.StandInServer;

/**
 * Test helper: starts the stand-in server and the client as SMClient.main does (once per JVM;
 * surefire gives each test class its own JVM), and works the screens through their own
 * components on the Swing thread. Needs a display (Xvfb).
 */
public final class ClientFixture {

	private ClientFixture() {
	}

	public static void start() throws Exception {
		StandInServer.start();
		if (SMClient.getClientMainPanel() == null) {
			SMClient.main(new String[0]);
		}
	}

	/**
	 * Types the name and password into the logon panel and presses its Logon button.
	 */
	public static void logon(String name, String password) throws Exception {
		onSwing(() -> {
			Container panel = ClientMainPanel.getLogonPanel();
			find(panel, TextField.class).setText(name);
			find(panel, PasswordField.class).setText(password);
			button(panel, "Logon").doClick();
		});
	}

	/**
	 * The first component of the type inside the container, searched depth first.
	 */
	public static <T extends Component> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Every component of the type inside the container, in depth-first order.
	 */
	public static <T extends Component> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(all((Container) component, type));
			}
		}
		return found;
	}

	/**
	 * The button with this text inside the container, searched depth first.
	 */
	public static AbstractButton button(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				return (AbstractButton) component;
			}
			if (component instanceof Container) {
				AbstractButton found = button((Container) component, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The component drawn on top at the middle of the component inside the container: the one a
	 * click there reaches. Call on the Swing thread.
	 */
	public static Component onTop(Container container, Component component) {
		Point point = SwingUtilities.convertPoint(component, component.getWidth() / 2, component.getHeight() / 2,
				container);
		return SwingUtilities.getDeepestComponentAt(container, point.x, point.y);
	}

	/**
	 * Moves the mouse onto the point of the component, then presses, releases and clicks button 1
	 * there clickCount times, as a double-click does. Call on the Swing thread.
	 */
	public static void click(Component component, int x, int y, int clickCount) {
		long now = System.currentTimeMillis();
		component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_MOVED, now, 0, x, y, 0, false));
		for (int count = 1; count <= clickCount; count++) {
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, now,
					InputEvent.BUTTON1_DOWN_MASK, x, y, count, false, MouseEvent.BUTTON1));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, now, 0, x, y, count, false,
					MouseEvent.BUTTON1));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, now, 0, x, y, count, false,
					MouseEvent.BUTTON1));
		}
	}

	/**
	 * Moves the mouse onto (x1, y1), presses button 1 there with the modifiers (for example
	 * InputEvent.SHIFT_DOWN_MASK, or 0), drags to (x2, y2) and releases there. Call on the Swing
	 * thread.
	 */
	public static void drag(Component component, int x1, int y1, int x2, int y2, int modifiers) {
		long now = System.currentTimeMillis();
		component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_MOVED, now, modifiers, x1, y1, 0, false));
		component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, now,
				modifiers | InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, MouseEvent.BUTTON1));
		component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_DRAGGED, now,
				modifiers | InputEvent.BUTTON1_DOWN_MASK, x2, y2, 0, false));
		component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, now, modifiers, x2, y2, 1, false,
				MouseEvent.BUTTON1));
	}

	/**
	 * Sends one key event (KeyEvent.KEY_PRESSED or KEY_RELEASED) for the key to the component. Call
	 * on the Swing thread.
	 */
	public static void key(Component component, int id, int keyCode) {
		component.dispatchEvent(new KeyEvent(component, id, System.currentTimeMillis(), 0, keyCode,
				KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Waits until the requests sent without waiting so far are answered. Those are sent one at a
	 * time in the order given, so a harmless request sent now is answered after them.
	 */
	public static void waitForReplies() throws Exception {
		AtomicBoolean answered = new AtomicBoolean();
		ResponseListener<Response> listener = new ResponseListener<Response>() {
			@Override
			public void process(Response response) {
				answered.set(true);
			}

			@Override
			public void rollback(Response response) {
				answered.set(true);
			}
		};
		ClientMainPanel.connectionManager.sendRequestNoWait(new RequestVersionCheck(), listener);
		waitFor(answered::get);
	}

	/**
	 * Presses the main menu's button with this text, on the Swing thread.
	 */
	public static void menu(String item) throws Exception {
		onSwing(() -> button(ClientMainPanel.getMainMenu(), item).doClick());
	}

	/**
	 * The value, got on the Swing thread (or directly when already on it).
	 */
	public static <T> T swing(Supplier<T> supplier) {
		if (SwingUtilities.isEventDispatchThread()) {
			return supplier.get();
		}
		AtomicReference<T> result = new AtomicReference<>();
		try {
			onSwing(() -> result.set(supplier.get()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result.get();
	}

	public static void onSwing(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/**
	 * Waits up to ten seconds for the condition, which requests sent without waiting fulfil.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
