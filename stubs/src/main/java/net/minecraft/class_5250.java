// Stand-in for Minecraft's mutable text.
package net.minecraft;

import java.util.Arrays;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
	public final String text;
	public final Object[] args;
	public class_124 format;
	public Style style = new Style(null);

	class_5250(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public class_5250 method_27692(class_124 format) {
		// Keeps only the last format, unlike Minecraft, which merges each format into the style.
		this.format = format;
		return this;
	}

	public class_5250 method_27694(UnaryOperator<Style> styler) {
		style = styler.apply(style);
		return this;
	}

	public String toString() { return args == null ? text : text + Arrays.toString(args); }

	public record Style(class_2558 click) {
		public Style method_10958(class_2558 click) { return new Style(click); }
	}
}
