/*
 * Wraps one function that turns a String into a CharSet by handing it to
 * CopperUtil.makeSingleChar. The node keeps its only argument unevaluated in child_c until a
 * getter demands it. The static invoke and the nested Factory are the two ways to call the
 * function, and the Factory forwards children[0] to invoke. The static attribute tables are shared
 * by every instance and sized from Init's local-attribute count; this file fills none of them.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PsingleChar extends FunctionNode {
	/**
	 * Index of the only child, matching case 0 in getChild and getChildLazy and children[0] in
	 * Factory.invoke.
	 */
	public static final int i_c	= 0;
	public static final int num_local_attrs	= Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_singleChar;
	public static final String[] occurs_local	= new String [PsingleChar.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes	= new Lazy [1][];
	public static final Lazy[][][] childTransInheritedAttributes	= new Lazy [1][][];
	public static final Lazy[][] childTransDecSites	= new Lazy [1][];
	public static final Lazy[] localAttributes	= new Lazy [PsingleChar.num_local_attrs];
	public static final Lazy[] localDecSites	= new Lazy [PsingleChar.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes	= new Lazy [PsingleChar.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes	= new Lazy [PsingleChar.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites	= new Lazy [PsingleChar.num_local_attrs][];
	/**
	 * One entry per child, so its length must stay equal to getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars	= new int[] { -1};
	public static final int[] localInhContextTypeVars	= new int[PsingleChar.num_local_attrs];
	private Object child_c;
	public PsingleChar(final Object e_c) {
		super();
		this.child_c = e_c;
	}
	/**
	 * Demands the stored child and writes the result back into child_c, so a second call returns
	 * the cached value instead of demanding again; the cast throws ClassCastException if the
	 * demanded value is not a StringCatter.
	 */
	public final StringCatter getChild_c() {
		Object tmp = Util.demand(this.child_c);
		this.child_c = tmp;
		return (StringCatter)tmp;
	}
	public Object getChild(final int i) {
		switch(i) {
			case 0: {
				return this.getChild_c();
			}
			default: {
				// Indices other than 0 yield null rather than an exception.
				return null;
			}
		}
	}
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: {
				return this.child_c;
			}
			default: {
				return null;
			}
		}
	}
	/**
	 * No child has a declaration site here, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: {
				return null;
			}
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy[] getLocalInheritedAttributes(int i) {
		return PsingleChar.localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(int i) {
		return PsingleChar.childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return PsingleChar.localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(int i) {
		return PsingleChar.childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(int i) {
		return PsingleChar.localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(int i) {
		return PsingleChar.childTransDecSites[i];
	}
	public Lazy getLocal(int i) {
		return PsingleChar.localAttributes[i];
	}
	public Lazy getLocalDecSite(int i) {
		return PsingleChar.localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return PsingleChar.num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return PsingleChar.occurs_local[i];
	}
	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:singleChar"; }
	/**
	 * The argument is demanded and converted to a plain String before the call. Any Throwable from
	 * demanding, casting or CopperUtil is rethrown inside a TraceException that names this
	 * function and keeps the cause attached.
	 */
	public static Object invoke(final OriginContext originCtx, final Object e_c) {
		try {
			return CopperUtil.makeSingleChar(((StringCatter)Util.demand(e_c)).toString());
		} catch(final Throwable exc) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:singleChar", exc);
		}
	}
	public static final NodeFactory<Object> factory	= new Factory();
	public static final class Factory extends NodeFactory<Object> {
		public Factory() {
			super();
		}
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PsingleChar.invoke(originCtx, children[0]);
		}
		/**
		 * Curried type read inside out: the arity-1 function is applied to String, and the
		 * outermost AppTypeRep adds the result, giving String -> CharSet.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:copper:singleChar";
		}
	}
}
