/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ru.zalsavan.motiv.app;

public final class MyApplication_ComponentTreeDeps {

}
