/*
 * Turns backslash escapes in a string into the characters they denote: backslash-n becomes a
 * newline, backslash-t a tab, and any other escaped character stands for itself with the backslash
 * dropped. invoke decorates a node holding the string and reads its locals i, the first
 * backslash's position, and c, the character after it, whose definitions Init installs. The result
 * is the text before the backslash, the translated character, and a recursive call on the text
 * after c. The static arrays are indexed by Init's attribute numbers and shared by all instances;
 * Factory lets the function be called with a child array.
 */
package silver.compiler.modification.ffi.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Psubstring;

public final class PcleanStringEscapes extends FunctionNode {


	/**
	 * Index of the only child, the input string, used by the child accessors and by the local
	 * definitions in Init.
	 */
	public static final int i_s = 0;
	/**
	 * 2 once Init's static fields are set: one slot each for locals i and c.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_ffi_util_cleanStringEscapes;

	public static final String[] occurs_local = new String[PcleanStringEscapes.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PcleanStringEscapes.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcleanStringEscapes.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PcleanStringEscapes.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PcleanStringEscapes.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PcleanStringEscapes.num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PcleanStringEscapes.num_local_attrs];
	
	/**
	 * Holds either the unevaluated argument or, after getChild_s, the forced StringCatter.
	 */
	private Object s;
	public PcleanStringEscapes(final Object c_s) {
		this.s = c_s;
	}

	/**
	 * Forces the child and stores the result back in s, so later reads, including getChildLazy,
	 * see the value without evaluating it again.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(s);
		s = result;
		return result;
	}

	public Object getChild(final int i) {
		switch(i) {
		case i_s: return this.getChild_s();
		default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
		case i_s: return s;
		default: return null;
		}
	}

	/**
	 * Only the default case exists, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
	  switch(i) {
	  default: return null;
	  }
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
	public Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
	public Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
	public Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }


	/**
	 * Returns the shared definition filled by Init.initProductionAttributeDefinitions; index 0 is
	 * i and index 1 is c.
	 */
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:modification:ffi:util:cleanStringEscapes";
	}

	/**
	 * Example: for a, backslash, n, b, i is 1 and c is "n", so the result is "a", a newline, then
	 * cleanStringEscapes("b"); "b" has no backslash and comes back unchanged. Recursion ends at
	 * the first remaining text without a backslash.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final DecoratedNode context = new PcleanStringEscapes(c_s).decorate(originCtx);
			// When i equals -1 the child is returned unchanged; otherwise the three pieces are
			// joined with the String Semigroup append, each wrapped in a Thunk so it is evaluated
			// only when append demands it.
			return (((Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] { (Object)context.localAsIsLazy(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes), (Object)(Integer)(-1) }, null)).booleanValue() ? (StringCatter)context.childAsIs(PcleanStringEscapes.i_s) : (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Text before the backslash: substring(0, i, s).
					return Psubstring.invoke(originCtx, (Integer)0, (Object)context.localAsIsLazy(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes), (Object)context.childAsIsLazy(PcleanStringEscapes.i_s));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Maps c equal to "n" to a newline and "t" to a tab; any other c, such
							// as a quote or a second backslash, is kept as is, which drops the
							// escaping backslash.
							return (((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { (Object)context.localAsIsLazy(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_45_2_c__ON__silver_compiler_modification_ffi_util_cleanStringEscapes), (Object)(new StringCatter("n")) }, null)).booleanValue() ? (StringCatter)(new StringCatter("\n")) : (((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { (Object)context.localAsIsLazy(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_45_2_c__ON__silver_compiler_modification_ffi_util_cleanStringEscapes), (Object)(new StringCatter("t")) }, null)).booleanValue() ? (StringCatter)(new StringCatter("\t")) : (StringCatter)context.localAsIs(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_45_2_c__ON__silver_compiler_modification_ffi_util_cleanStringEscapes)));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Recurses on the rest after the escape, substring(i+2, length(s), s),
							// so later escapes are decoded too; for backslash, t, backslash, n,
							// the outer call yields the tab and the nested call the newline.
							return PcleanStringEscapes.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Psubstring.invoke(originCtx, (Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return (new Integer(((Integer)context.localAsIs(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes)) + 2));
										}
									}), (Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Isilver_core_Length_String().getMember_length().invoke(originCtx, new Object[] { (Object)context.childAsIsLazy(PcleanStringEscapes.i_s) }, null);
										}
									}), (Object)context.childAsIsLazy(PcleanStringEscapes.i_s));
								}
							}));
						}
					}) }, null);
				}
			}) }, null));
		}
		catch (final Throwable t) {
			// A failure anywhere, nested recursive calls included, is wrapped with this function's
			// name, so deep recursion yields a chain of traces.
			throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:util:cleanStringEscapes", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}
		/**
		 * Only children[0], the string argument, is read.
		 */
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PcleanStringEscapes.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Describes a one-parameter function, with no named parameters, from String to String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:modification:ffi:util:cleanStringEscapes";
		}

	}
}
