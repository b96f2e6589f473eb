/*
 * Drops the first and last character of the input string and decodes backslash escapes in what
 * remains by passing it to PcleanStringEscapes.invoke. The node holds one child and no locals,
 * since Init's counter for this function stays 0. Factory exposes the same call for a child array.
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

import silver.core.Isilver_core_Length_String;
import silver.core.Psubstring;

public final class PcleanStringLexeme extends FunctionNode {


	/**
	 * Index of the sole child, the lexeme text.
	 */
	public static final int i_s = 0;
	/**
	 * 0, so every local array below is empty and getLocal or getNameOfLocalAttr with any index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_ffi_util_cleanStringLexeme;

	public static final String[] occurs_local = new String[PcleanStringLexeme.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PcleanStringLexeme.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcleanStringLexeme.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PcleanStringLexeme.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PcleanStringLexeme.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PcleanStringLexeme.num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PcleanStringLexeme.num_local_attrs];
	
	/**
	 * Holds the argument unevaluated until getChild_s forces it and stores the StringCatter back.
	 */
	private Object s;
	public PcleanStringLexeme(final Object c_s) {
		this.s = c_s;
	}

	/**
	 * The cast means a child of another type fails here with ClassCastException, not later.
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

	/**
	 * Returns s in whichever state it is in: the original argument or the value getChild_s already
	 * forced.
	 */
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
		return "silver:compiler:modification:ffi:util:cleanStringLexeme";
	}

	/**
	 * Example: for the 6-character input quote, a, backslash, t, b, quote, substring(1, 5, s)
	 * yields a, backslash, t, b, which PcleanStringEscapes turns into a, tab, b.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final DecoratedNode context = new PcleanStringLexeme(c_s).decorate(originCtx);
			// The trimmed string is passed as a Thunk, so it is computed only when
			// PcleanStringEscapes demands its child.
			return PcleanStringEscapes.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Psubstring.invoke(originCtx, (Integer)1, (Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Start index 1 cuts off the first character and the exclusive end
							// length(s) - 1 cuts off the last.
							return (new Integer(((Integer)new Isilver_core_Length_String().getMember_length().invoke(originCtx, new Object[] { (Object)context.childAsIsLazy(PcleanStringLexeme.i_s) }, null)) - 1));
						}
					}), (Object)context.childAsIsLazy(PcleanStringLexeme.i_s));
				}
			}));
		}
		catch (final Throwable t) {
			// Errors from the trimming or from decoding the escapes are wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:util:cleanStringLexeme", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0], the lexeme, is read.
			return PcleanStringLexeme.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Describes a one-parameter function, with no named parameters, from String to String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:modification:ffi:util:cleanStringLexeme";
		}

	}
}
