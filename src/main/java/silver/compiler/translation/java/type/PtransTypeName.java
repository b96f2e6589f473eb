/*
 * Gives the string that the transTypeName synthesized attribute produces for a type, by decorating
 * a function node whose single child is that type and reading the attribute off the child. The
 * static invoke and the factory's invoke are the two entry points, and the factory forwards
 * children[0]. The child value stays lazy until getChild_te forces it. The lookup tables for
 * inherited and local attributes are static, so every instance shares them.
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

public final class PtransTypeName extends FunctionNode {

	public static final int i_te = 0;

	/**
	 * The local count comes from Init and sizes occurs_local and each local table, so getLocal and
	 * the related lookups throw for any index at or beyond it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transTypeName;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * The length of 1 matches the one child, and the static block gives that child slot arrays
	 * sized by NType's inherited and synthesized attribute counts.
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
	 * This field holds the constructor argument, possibly a thunk, until getChild_te replaces it
	 * with the forced NType.
	 */
	private Object child_te;

	public PtransTypeName(final Object a_te) {
		super();
		this.child_te = a_te;
	}

	public final NType getChild_te() {
		// Util.demand evaluates a pending value, and writing it back means the first call does the
		// work and later calls reuse it; anything that is not an NType fails the cast.
		NType ret = (NType) Util.demand(this.child_te);
		this.child_te = ret;
		return ret;
	}

	@Override
                           public Object getChild(final int index) {
                                                       switch(index) {
                                                       case 0: return this.getChild_te();
                                                       // Indexes other than 0 return null.
                                                       default: return null;
                                                       }
               }

	@Override
                           public Object getChildLazy(final int index) {
                                                       switch(index) {
                                                       // The raw field is returned without forcing, so the
                                                       // result may still be unevaluated.
                                                       case 0: return this.child_te;
                                                       default: return null;
                                                       }
               }

	@Override
                           public Lazy getChildDecSite(final int index) {
                                                       switch(index) {
                                                       // There are no cases, so every index reports no
                                                       // decoration site.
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
                  return "silver:compiler:translation:java:type:transTypeName";
              }

		public static StringCatter invoke(final OriginContext originCtx, final Object c_te) {
	try {
		final DecoratedNode context = (new PtransTypeName(c_te)).decorate(originCtx);

		// The type child is decorated in this node's context, and its transTypeName attribute is
		// evaluated at once; the cast expects that attribute to produce a StringCatter.
		return ((StringCatter)(context.childDecorated(i_te).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)));

	} catch (final Throwable t) {
		// Any Throwable from decoration, evaluation or the cast is rethrown inside a
		// TraceException carrying the function name.
		throw new TraceException("Error while evaluating function " + "silver:compiler:translation:java:type:transTypeName", t);
	}
              }

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {
			super();
		}
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only the first child is used; annotations and any extra children are ignored, and an
			// empty array throws ArrayIndexOutOfBoundsException.
			return PtransTypeName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is a one-argument function type applied to Type, with String as the result.
			return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[]{})), (new BaseTypeRep("silver:compiler:definition:type:Type")))), (new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:transTypeName";
		}
	}
}
