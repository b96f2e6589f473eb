/*
 * Returns a renamed copy of a NamedSignature by decorating it as the only child and reading its
 * flatRenamed synthesized attribute. invoke does this eagerly inside its try block, so any failure
 * comes out as a TraceException naming the function. The static block sizes child 0's inherited
 * and synthesized-attribute tables from NNamedSignature's counts, which the runtime uses when the
 * child is decorated. Factory adapts a children array to invoke, and getType reports
 * NamedSignature to NamedSignature.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;

public final class PfreshenNamedSignature extends FunctionNode {

	/**
	 * The only child index; used by childDecorated in invoke and by the getChild switches.
	 */
	public static final int i_ns = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_freshenNamedSignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, and the static block below fills it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry for the single child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		{
			// Sized by NNamedSignature's counts, so attribute indices looked up on the child must
			// fall within them.
			childInheritedAttributes[0] = new common.Lazy[NNamedSignature.num_inh_attrs];
			
			childTransInheritedAttributes[0] = new common.Lazy[NNamedSignature.num_syn_attrs][];
			
			childTransDecSites[0] = new common.Lazy[NNamedSignature.num_syn_attrs];
		}
	}


	/**
	 * Holds either the caller's unevaluated argument or, after getChild_ns runs, the demanded
	 * NNamedSignature.
	 */
	private Object child_ns;

	public PfreshenNamedSignature(final Object c_ns) {


		this.child_ns = c_ns;
	}

	public final NNamedSignature getChild_ns() {
		// If the demanded value is not an NNamedSignature, the cast throws ClassCastException. The
		// result then replaces the field so later reads skip demand.
		NNamedSignature tmp = (NNamedSignature) common.Util.demand(child_ns);
		child_ns = tmp;
		return tmp;

	}

	@Override()
	public Object getChild(final int index) {
		switch(index) {
		// Index 0 forces the child; any other index gives null.
		case 0: return getChild_ns();
		default: return null;
		}
	}

	@Override()
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored object without forcing it.
		case 0: return child_ns;
		default: return null;
		}
	}

	@Override()
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site; every index returns null.
		switch(index) {
		default: return null;
		}
	}

	@Override()
	public final int getNumberOfChildren() {
		// Fixed at one, matching i_ns and the one-slot child tables.
		return 1;
	}

	@Override()
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		// Direct array access with no bounds check; an out-of-range index throws.
		return localInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override()
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override()
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override()
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override()
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override()
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override()
	public String getName() {
		return "silver:compiler:definition:env:freshenNamedSignature";
	}

	/**
	 * Unlike a lazily built result, the attribute is computed before returning, so errors raised
	 * while evaluating it are caught and wrapped here.
	 */
	public static NNamedSignature invoke(final common.OriginContext originCtx, final Object c_ns) {
		try {
			final common.DecoratedNode context = (new PfreshenNamedSignature(c_ns)).decorate(originCtx);

			// childDecorated gives the child decorated within this node's context, which supplies
			// its inherited attributes. The Init constant selects which synthesized attribute is
			// read.
			return (NNamedSignature) context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_env_NamedSignature);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:freshenNamedSignature", t);
		}
	}

	public final static class Factory extends common.NodeFactory<NNamedSignature> {

		@Override()
		public final NNamedSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; annotations are ignored.
			return silver.compiler.definition.env.PfreshenNamedSignature.invoke(originCtx, children[0]);
		}

		@Override()
		public final AppTypeRep getType() {
			// A one-argument function type applied to NamedSignature, with NamedSignature as the
			// result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
		}

		@Override()
		public final String toString() {
			return "silver:compiler:definition:env:freshenNamedSignature";
		}
	}

	/**
	 * A single shared factory instance.
	 */
	public static final NodeFactory<NNamedSignature> factory = new Factory();
}
