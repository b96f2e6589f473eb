/*
 * Builds a call expression whose function is given by name as a string rather than as an
 * expression. The string is turned into a qName at location l and wrapped in a baseExpr. That
 * expression, l and the argument list go to mkFullFunctionInvocation with no named arguments. The
 * node fields and tables exist so the three arguments can be decorated and read back through the
 * context before delegation.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.NLocation;

public final class PmkStrFunctionInvocation extends FunctionNode {

	/**
	 * Child positions; invoke reads l decorated and both e and es as-is by these.
	 */
	public static final int i_l = 0;
	public static final int i_e = 1;
	public static final int i_es = 2;

	/**
	 * Sizes the local attribute tables, which the local accessors index with no bounds check of
	 * their own.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkStrFunctionInvocation;

	public static final String[] occurs_local = new String[PmkStrFunctionInvocation.num_local_attrs];
	/**
	 * Only row 0, for the Location, is allocated in the static block; child 1 is a String and
	 * child 2 a list, so their rows stay null, unlike the Expr child in mkFunctionInvocation.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PmkStrFunctionInvocation.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmkStrFunctionInvocation.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmkStrFunctionInvocation.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PmkStrFunctionInvocation.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PmkStrFunctionInvocation.num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PmkStrFunctionInvocation.num_local_attrs];

	static {
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];

	}

	/**
	 * Fields hold the values as passed, possibly unforced thunks, until the getters overwrite them
	 * with forced values.
	 */
	private Object child_l;
	private Object child_e;
	private Object child_es;

	public PmkStrFunctionInvocation(final Object c_l, final Object c_e, final Object c_es) {
		super();
		this.child_l = c_l;
		this.child_e = c_e;
		this.child_es = c_es;
	}

	public final NLocation getChild_l() {
		NLocation result = (NLocation) Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	/**
	 * Here child e is a StringCatter naming the function, not an Expr; forcing a non-string value
	 * makes the cast throw ClassCastException.
	 */
	public final StringCatter getChild_e() {
		StringCatter result = (StringCatter) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final ConsCell getChild_es() {
		ConsCell result = (ConsCell) Util.demand(this.child_es);
		this.child_es = result;
		return result;
	}

	/**
	 * Out-of-range indices return null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_l();
		case 1: return this.getChild_e();
		case 2: return this.getChild_es();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_l;
		case 1: return this.child_e;
		case 2: return this.child_es;
		}
		return null;
	}

	/**
	 * No child has a decoration site, so every index gets null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public static final class Factory extends NodeFactory<NExpr> {

		public Factory() {
			super();
		}

		/**
		 * Only children[0] to children[2] are read; annotations are ignored.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PmkStrFunctionInvocation.invoke(originCtx, children[0], children[1], children[2]);
		}

		/**
		 * Same as mkFunctionInvocation's type except that the second parameter is String instead
		 * of Expr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:mkStrFunctionInvocation";
		}

	}
	public static final NodeFactory<NExpr> factory = new Factory();

	public String getName() { return "silver:compiler:definition:core:mkStrFunctionInvocation"; }
	public static NExpr invoke(final OriginContext originCtx, final Object c_l, final Object c_e, final Object c_es) {
		try {
			// e is read with childAsIsLazy because a String is not decorated, while l goes through
			// childDecoratedLazy and transformUndecorate.
			final DecoratedNode context = (new PmkStrFunctionInvocation(c_l, c_e, c_es)).decorate(originCtx);
			// The function expression is a thunk, so qName and baseExpr are built only when it is
			// demanded; for name "f" it becomes baseExpr(qName(l, "f")) at location l, and
			// ConsCell.nil leaves the call with no named arguments.
			return PmkFullFunctionInvocation.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return PqName.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), context.childAsIsLazy(i_e));
				}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
			}}), context.childAsIsLazy(i_es), ConsCell.nil);
		} catch (final Throwable t) {
			// Failures during decoration or delegation are wrapped in a TraceException naming this
			// function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkStrFunctionInvocation", t);
		}
	}
}
