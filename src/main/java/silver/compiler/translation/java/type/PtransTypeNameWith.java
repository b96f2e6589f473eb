/*
 * Produces a type's name string from a function node with two children, a type and a list of type
 * variables. The returned value is the type child's transTypeName synthesized attribute. Entry is
 * through the static invoke or the shared factory, which passes its first two children. Both
 * children are kept lazy until their getters force and cache them. The attribute slot tables are
 * static and shared by all instances, and the overridden accessors do nothing but index into them.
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

public final class PtransTypeNameWith extends FunctionNode {

	/**
	 * These child positions are used by getChild, getChildLazy and the slot tables; invoke reads
	 * its attribute from i_te.
	 */
	public static final int i_te = 0;
	public static final int i_tvs = 1;

	/**
	 * Init provides the local count that sizes occurs_local and every local table, so a lookup
	 * with an index at or past that count throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transTypeNameWith;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * The outer length 2 covers both children, but the static block fills only position 0, so the
	 * position-1 entries stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		// These arrays give the type child one slot per inherited and per synthesized attribute
		// that NType declares.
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
	 * Each child field starts as whatever the constructor received, possibly a thunk, and is
	 * overwritten by its forced value on first access through the typed getter.
	 */
	private Object child_te;
	private Object child_tvs;

	public PtransTypeNameWith(final Object a_te, final Object a_tvs) {
		super();
		this.child_te = a_te;
		this.child_tvs = a_tvs;
	}

	public final NType getChild_te() {
		// Forcing through Util.demand and storing the result back makes repeat calls cheap and
		// stable; the cast fails if the value is not an NType.
		NType ret = (NType) Util.demand(this.child_te);
		this.child_te = ret;
		return ret;
	}

	public final common.ConsCell getChild_tvs() {
		// The list child is forced and cached the same way, and the cast fails for any value that
		// is not a ConsCell.
		common.ConsCell ret = (common.ConsCell) Util.demand(this.child_tvs);
		this.child_tvs = ret;
		return ret;
	}

	@Override
                           public Object getChild(final int index) {
                                                       switch(index) {
                                                       case 0: return this.getChild_te();
                                                       case 1: return this.getChild_tvs();
                                                       // Indexes other than 0 and 1 give null.
                                                       default: return null;
                                                       }
               }

	@Override
                           public Object getChildLazy(final int index) {
                                                       switch(index) {
                                                       // No forcing happens here, so either value may still
                                                       // be pending.
                                                       case 0: return this.child_te;
                                                       case 1: return this.child_tvs;
                                                       default: return null;
                                                       }
               }

	@Override
                           public Lazy getChildDecSite(final int index) {
                                                       switch(index) {
                                                       // No child has a decoration site, so every index
                                                       // yields null.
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
                  return "silver:compiler:translation:java:type:transTypeNameWith";
              }

		public static StringCatter invoke(final OriginContext originCtx, final Object c_te, final Object c_tvs) {
	try {
		final DecoratedNode context = (new PtransTypeNameWith(c_te, c_tvs)).decorate(originCtx);

		// Only the te child is decorated and queried; transTypeName is evaluated at once, and the
		// cast expects a StringCatter.
		return ((StringCatter)(context.childDecorated(i_te).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)));

	} catch (final Throwable t) {
		// Any failure is wrapped with the function name so the trace identifies this function.
		throw new TraceException("Error while evaluating function " + "silver:compiler:translation:java:type:transTypeNameWith", t);
	}
              }

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] and children[1] are read and annotations are ignored, so an array
			// with fewer than two entries throws ArrayIndexOutOfBoundsException.
			return PtransTypeNameWith.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is built as nested applications: a two-argument function type applied to
			// Type, then to a list of TyVar, then to String.
			return new AppTypeRep(((AppTypeRep)(new AppTypeRep((new AppTypeRep((new FunctionTypeRep(2, new String[]{})), (new BaseTypeRep("silver:compiler:definition:type:Type")))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("silver:compiler:definition:type:TyVar"))))))), (new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:transTypeNameWith";
		}
	}
}
