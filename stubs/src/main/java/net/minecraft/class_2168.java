// Stand-in for Minecraft's command source.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
	public void method_9226(Supplier<class_2561> feedback, boolean broadcast) {
		class_310.method_1551().field_1705.method_1743().method_1812(feedback.get());
	}
}
