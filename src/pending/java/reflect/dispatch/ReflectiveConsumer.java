/*
 * Packs several callback bodies into one Consumer: the type fixed at construction picks the
 * branch, the three stored arguments are cast to what it needs, and the accepted value comes last.
 * Types 0 to 3 pass everything on to static helpers; 4 and above take a reflected annotation
 * method, invoke it on a stored annotation and copy the result into fastjson2 bean or field
 * settings, swallowing any failure so that attribute is just skipped.
 */
package reflect.dispatch;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;

import cn.hutool.core.annotation.AliasLinkAnnotationPostProcessor;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.builder.GenericBuilder;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.compress.ZipReader;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.func.Consumer3;

import com.alibaba.fastjson2.util.BeanUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.zip.ZipEntry;

import reader.ReaderAnnotations;

import writer.WriterAnnotations;

public final class ReflectiveConsumer
	implements Consumer
{
	public final int type;
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;

	public ReflectiveConsumer(final Object a, final int t, final Object c, final Object p) {
		super();
		type = t;
		arg0 = a;
		arg1 = c;
		arg2 = p;
	}

	@Override
	public final void accept(final Object p) {
		switch (this.type) {
			case 0: {
				final var entry = (ZipEntry)p;
				ZipReader.a((ZipReader)arg0, (Filter)arg1, (File)arg2, entry);
				break;
			}
			case 1: {
				final var an = (SynthesizedAnnotation)p;
				AliasLinkAnnotationPostProcessor.d((AnnotationAttribute)arg0, (BinaryOperator)arg1, (AnnotationAttribute)arg2, an);
				break;
			}
			case 2:
				GenericBuilder.a((Consumer3)arg0, arg1, arg2, p);
				break;
			case 3:
				CollUtil.e((Map)arg0, (Function)arg1, (BiConsumer)arg2, p);
				break;
			case 4: {
				// copies builder settings from an annotation attribute into the bean config
				final var beanType = (Class)arg2;
				final var method = (Method)p;
				final var annotation = (Annotation)arg0;
				final var bean = (BeanInfo)arg1;
				// Any failure here, a wrong cast included, is ignored and the bean keeps its prior
				// build settings.
				try {
					switch (method.getName()) {
						case "buildMethodName":
						case "buildMethod":
							bean.buildMethod = BeanUtils.buildMethod(beanType, (String)method.invoke(annotation));
							break;
						case "withPrefix": {
							final var prefix = (String)method.invoke(annotation);
							// An empty prefix keeps whatever builderWithPrefix already held.
							if (!prefix.isEmpty()) {
								bean.builderWithPrefix = prefix;
							}
							break;
						}
						default:
							break;
					}
				}
				catch (final Throwable ignored) {
				}
				break;
			}
			case 5: {
				// copies deserializer classes from an annotation attribute into the field config
				final var annotation = (Annotation)arg1;
				final var method = (Method)p;
				final var name = method.getName();
				final Object value;
				try {
					// If the attribute cannot be read, accept ends with no change.
					value = method.invoke(annotation);
				}
				catch (final Throwable ignored) {
					return;
				}
				final var field = (FieldInfo)arg2;
				try {
					switch (name) {
						case "using": {
							final Class using = ReaderAnnotations.resolveUsing((Class)value);
							// A null from resolveUsing leaves the field's earlier class in place;
							// the key and value cases follow the same rule.
							if (using != null) {
								field.readUsing = using;
							}
							break;
						}
						case "keyUsing": {
							final Class using = ReaderAnnotations.resolveUsing((Class)value);
							if (using != null) {
								field.keyUsing = using;
							}
							break;
						}
						case "valueUsing": {
							final Class using = ReaderAnnotations.resolveUsing((Class)value);
							if (using != null) {
								field.valueUsing = using;
							}
							break;
						}
						default:
							break;
					}
				}
				catch (final Throwable ignored) {
				}
				break;
			}
			// Types 6 and above, and negative ones, land here.
			default: {
				// copies serializer classes from an annotation attribute into the bean config
				final var annotation = (Annotation)arg1;
				final var method = (Method)p;
				final var name = method.getName();
				final Object value;
				try {
					value = method.invoke(annotation);
				}
				catch (final Throwable ignored) {
					return;
				}
				final var bean = (BeanInfo)arg2;
				try {
					switch (name) {
						// using and keyUsing both write the one serializer slot, so when both
						// resolve, whichever method is accepted last wins.
						case "using":
						case "keyUsing": {
							final Class using = WriterAnnotations.resolveUsing((Class)value);
							if (using != null) {
								bean.serializer = using;
							}
							break;
						}
						default:
							break;
					}
				}
				catch (final Throwable ignored) {
				}
				break;
			}
		}
	}
}
