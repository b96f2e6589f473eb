/*
 * Turns a type into a name string by prefixing "typeRep_" to the transTypeName attribute of that
 * type. The work runs through a function node that has two children, a type and a list of type
 * variables. Callers reach it through the static invoke or the shared factory, and the factory
 * passes its first two children on. invoke decorates the node, reads the type child's attribute
 * and wraps any failure in a TraceException. The static slot tables are shared by every instance,
 * and the overridden accessors only index into them.
 */
package silver.compiler.translation.java.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Semigroup_String;

public final class PmakeTypeableName extends FunctionNode {

	/**
	 * These child positions are used by getChild, getChildLazy and the slot tables; invoke reads
	 * an attribute only from i_t.
	 */
	public static final int i_t = 0;
	public static final int i_tvs = 1;

	/**
	 * Init supplies the local count, and occurs_local and every local table below are sized by it;
	 * with zero locals the tables are empty, so any index lookup throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeTypeableName;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * The outer length 2 matches the two children, but only position 0 gets inner arrays in the
	 * static block, so the entries at position 1 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		// The inner sizes follow NType's inherited and synthesized attribute counts, which gives
		// one slot per attribute of the type child.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * This field holds the unforced value given to the constructor until getChild_t runs, and the
	 * demanded NType after that.
	 */
	private Object child_t;
	private Object child_tvs;

	public PmakeTypeableName(final Object a_t, final Object a_tvs) {
		super();
		this.child_t = a_t;
		this.child_tvs = a_tvs;
	}

	public final NType getChild_t() {
		// Util.demand forces the value if it is still lazy, and the result is written back so
		// later calls skip forcing; a value that is not an NType fails here with
		// ClassCastException.
		NType ret = (NType) Util.demand(this.child_t);
		this.child_t = ret;
		return ret;
	}

	public final common.ConsCell getChild_tvs() {
		common.ConsCell ret = (common.ConsCell) Util.demand(this.child_tvs);
		this.child_tvs = ret;
		return ret;
	}

	@Override
                           public Object getChild(final int index) {
                                                       switch(index) {
                                                       case 0: return this.getChild_t();
                                                       case 1: return this.getChild_tvs();
                                                       default: return null;
                                                       }
               }

	@Override
                           public Object getChildLazy(final int index) {
                                                       switch(index) {
                                                       // The stored field is returned as is, so it may
                                                       // still be an unforced thunk if getChild has not
                                                       // run.
                                                       case 0: return this.child_t;
                                                       case 1: return this.child_tvs;
                                                       default: return null;
                                                       }
               }

	@Override
                           public Lazy getChildDecSite(final int index) {
                                                       switch(index) {
                                                       default: return null;
                                                       }
               }

	@Override
	        public final int getNumberOfChildren() {
                return 2;
        }
	@Override
        public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override
        public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override
        public Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
	@Override
        public Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
	@Override
        public Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
	@Override
        public Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
        public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
                           public String getName() {
                  return "silver:compiler:translation:java:type:makeTypeableName";
              }

		public static StringCatter invoke(final OriginContext originCtx, final Object c_t, final Object c_tvs) {
	try {
		final DecoratedNode context = (new PmakeTypeableName(c_t, c_tvs)).decorate(originCtx);

		// The String semigroup's append joins the literal prefix with the child's transTypeName,
		// which is passed lazily; a child whose transTypeName is "Foo" gives "typeRep_Foo".
		return ((StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[] {(new StringCatter("typeRep_")), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)}, null));

	} catch (final Throwable t) {
		// Any Throwable, including bad casts and attribute evaluation errors, is rethrown wrapped
		// with the function name so the trace shows which function failed.
		throw new TraceException("Error while evaluating function " + "silver:compiler:translation:java:type:makeTypeableName", t);
	}
              }

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] and children[1] are read and annotations are ignored; an array
			// shorter than two throws ArrayIndexOutOfBoundsException.
			return PmakeTypeableName.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// The function type is built as nested applications: a two-argument function type
			// applied to Type, then to a list of TyVar, then to the String result.
			return new AppTypeRep(((AppTypeRep)(new AppTypeRep((new AppTypeRep((new FunctionTypeRep(2, new String[]{})), (new BaseTypeRep("silver:compiler:definition:type:Type")))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("silver:compiler:definition:type:TyVar"))))))), (new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:makeTypeableName";
		}
	}
}
