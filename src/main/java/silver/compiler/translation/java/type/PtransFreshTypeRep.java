/*
 * Maps a type to a string by decorating a one-child function node and returning that child's
 * transTypeRep synthesized attribute unchanged. Callers use the static invoke directly or go
 * through the factory, which forwards children[0]. The child is stored lazily and forced on first
 * access. The static inherited-attribute and local tables are shared by every instance, and the
 * accessors simply index into them.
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

public final class PtransFreshTypeRep extends FunctionNode {

	public static final int i_t = 0;

	/**
	 * Init gives the number of locals; occurs_local and the local tables below take this size, so
	 * an index at or past it throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transFreshTypeRep;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Each of these tables has length 1 for the single child, and the static block fills its only
	 * entry with slot arrays sized by NType's attribute counts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * This field starts as the value given to the constructor, possibly unevaluated, and is
	 * replaced by the demanded NType once getChild_t runs.
	 */
	private Object child_t;

	public PtransFreshTypeRep(final Object a_t) {
		super();
		this.child_t = a_t;
	}

	public final NType getChild_t() {
		// Demanding forces any thunk, and storing the result back means each later call returns
		// the same NType without re-evaluating it; a non-NType value throws ClassCastException.
		NType ret = (NType) Util.demand(this.child_t);
		this.child_t = ret;
		return ret;
	}

	@Override
                           public Object getChild(final int index) {
                                                       switch(index) {
                                                       case 0: return this.getChild_t();
                                                       // Every index other than 0 gives null rather than an
                                                       // exception.
                                                       default: return null;
                                                       }
               }

	@Override
                           public Object getChildLazy(final int index) {
                                                       switch(index) {
                                                       // Unlike getChild, this leaves the field unforced,
                                                       // so callers may receive a thunk.
                                                       case 0: return this.child_t;
                                                       default: return null;
                                                       }
               }

	@Override
                           public Lazy getChildDecSite(final int index) {
                                                       switch(index) {
                                                       // With no case labels, every index, including 0, has
                                                       // no decoration site and gives null.
                                                       default: return null;
                                                       }
               }

	@Override
	        public final int getNumberOfChildren() {
                return 1;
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
                  return "silver:compiler:translation:java:type:transFreshTypeRep";
              }

		public static StringCatter invoke(final OriginContext originCtx, final Object c_t) {
	try {
		final DecoratedNode context = (new PtransFreshTypeRep(c_t)).decorate(originCtx);

		// childDecorated decorates the type child in this context, and synthesized evaluates
		// transTypeRep on it right away; the cast assumes that attribute yields a StringCatter.
		return ((StringCatter)(context.childDecorated(i_t).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)));

	} catch (final Throwable t) {
		// Every Throwable is wrapped with the function's full name so failures deep in attribute
		// evaluation can be traced back to this call.
		throw new TraceException("Error while evaluating function " + "silver:compiler:translation:java:type:transFreshTypeRep", t);
	}
              }

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PtransFreshTypeRep.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is a one-argument function type applied to Type and then to the String
			// result.
			return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[]{})), (new BaseTypeRep("silver:compiler:definition:type:Type")))), (new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:transFreshTypeRep";
		}
	}
}
