/*
 * Gathers type declarations for a name. invoke decorates a fresh node that holds the search string
 * and a decorated environment. It hands the search string and the environment's typeTree attribute
 * to PsearchEnvAll and returns the resulting list of TypeDclInfo. Apart from using PsearchEnvAll,
 * the flow matches the getTypeDcl function. Both children are handed on lazily, and all instances
 * share the static child and decoration tables.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PgetTypeDclAll extends FunctionNode {
	/**
	 * Child positions read by getChild, getChildLazy and the Factory's children array: search is 0
	 * and e is 1.
	 */
	public static final int i_search = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getTypeDclAll;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object search;
	private Object e;
	public PgetTypeDclAll(final Object c_search, final Object c_e) {
		super();
		this.search = c_search;
		this.e = c_e;
	}
	/**
	 * Forces the child once and caches the result in the field, so repeated calls reuse it; a
	 * value of another type makes the StringCatter cast throw.
	 */
	public final StringCatter getChild_search() {
		StringCatter result = (StringCatter)Util.demand(this.search);
		this.search = result;
		return result;
	}
	public final DecoratedNode getChild_e() {
		DecoratedNode result = (DecoratedNode)Util.demand(this.e);
		this.e = result;
		return result;
	}
	public Object getChild(final int i) {
		switch(i) {
			case i_search: return this.getChild_search();
			case i_e: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the field unforced if no getChild call has demanded it yet.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_search: return this.search;
			case i_e: return this.e;
			default: return null;
		}
	}
	/**
	 * Neither child has a declaration site, so any index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * These read the shared static tables by index; an index beyond a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return this.localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return this.childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return this.localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return this.childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(final int i) {
		return this.localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(final int i) {
		return this.childTransDecSites[i];
	}
	public Lazy getLocal(final int index) {
		return this.localAttributes[index];
	}
	public Lazy getLocalDecSite(final int index) {
		return this.localDecSites[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:env:getTypeDclAll";
	}
	/**
	 * The children are read back through the decorated context, so decoration has to happen before
	 * the search; typeTree on e is referenced lazily rather than computed here. Any Throwable in
	 * this body is rethrown inside a TraceException naming the function.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_search, final Object c_e) {
		try {
			final DecoratedNode context = (new PgetTypeDclAll(c_search, c_e)).decorate(originCtx);
			return PsearchEnvAll.invoke(originCtx, context.childAsIsLazy(i_search), context.childAsIsSynthesizedLazy(i_e, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getTypeDclAll", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
	public Factory() { super(); }
	/**
	 * children[0] is taken as the search string and children[1] as the decorated environment,
	 * matching the child indices.
	 */
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PgetTypeDclAll.invoke(originCtx, children[0], children[1]);
	}
	public final AppTypeRep getType() {
		// Declared type: String, then Decorated Env, to a list of TypeDclInfo.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")));
	}
	public final String toString() {
		return "silver:compiler:definition:env:getTypeDclAll";
	}
	}
}
