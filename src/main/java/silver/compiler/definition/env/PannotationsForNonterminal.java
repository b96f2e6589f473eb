/*
 * Implements the function annotationsForNonterminal, which maps a type and a decorated environment
 * to a list of NamedSignatureElement, one for each annotation on that type. invoke wraps both
 * arguments in a node and decorates it to get a context for reading the children. It then reduces
 * the type to its base and stops with the empty list unless that base is a nonterminal type.
 * Otherwise it asks getAttrOccursOn for the attribute occurrences on that nonterminal in the
 * environment, keeps only those flagged as annotations, and turns each into an element named by
 * the attribute and typed by its type scheme. Any failure is rethrown as a TraceException naming
 * the function. Factory exposes the same call to the runtime along with its function type.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The annotations of the nonterminal type nt, as signature elements.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PannotationsForNonterminal extends common.FunctionNode {
	// Child indices used with childAsIs and childAsIsLazy in invoke; they must match the
	// constructor's argument order.
	public static final int i_nt = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annotationsForNonterminal;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Sized for the two children, but only slot 0 is filled by the static block below, so the
	// tables for child e stay null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// Both entries are -1, one for each child.
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child nt has type Type, so its tables take their sizes from NType's inherited and
		// synthesized counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Each child field holds the raw argument until its getter forces it and stores the result
	// back.
	private Object child_nt;
	private Object child_e;

	public PannotationsForNonterminal(final Object c_nt, final Object c_e) {
		super();
		this.child_nt = c_nt;
		this.child_e = c_e;
	}

	public final silver.compiler.definition.type.NType getChild_nt() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_nt);
		child_nt = result;
		return result;
	}

	public final DecoratedNode getChild_e() {
		// The environment child is expected to be decorated already, so it is cast straight to
		// DecoratedNode and not decorated here.
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_nt();
		case 1: return this.getChild_e();
		// Indices other than 0 and 1 yield null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_nt;
		case 1: return this.child_e;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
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
	@Override
	public String getName() {
		return "silver:compiler:definition:env:annotationsForNonterminal";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_nt, final Object c_e) {
		try {
			// Decorating the function node gives a context whose child accessors can evaluate the
			// arguments.
			final DecoratedNode context = new PannotationsForNonterminal(c_nt, c_e).decorate(originCtx);
			// One element for each annotation on the nonterminal, at the type it has there.
			final silver.compiler.definition.type.NType b = silver.compiler.definition.type.Init.baseOf((silver.compiler.definition.type.NType)context.childAsIs(i_nt));
			// Any base type other than a nonterminal type yields the empty list without consulting
			// the environment.
			if (!(b instanceof silver.compiler.definition.type.PnonterminalType)) {
				return common.ConsCell.nil;
			}
			final java.util.ArrayList<Object> r = new java.util.ArrayList<Object>();
			// The nonterminal type's first child and the environment are passed unevaluated.
			// getAttrOccursOn returns the occurrences to scan.
			for (final Object o : PgetAttrOccursOn.invoke(originCtx, b.getChildLazy(0), context.childAsIsLazy(i_e))) {
				// Each occurrence is decorated with dec so that its synthesized attributes can be
				// read.
				final DecoratedNode od = silver.compiler.definition.type.PperformSubstitution.dec((common.Node)o);
				// Occurrences not flagged as annotations are skipped.
				if (((Boolean)od.synthesized(Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo)).booleanValue()) {
					final DecoratedNode scheme = silver.compiler.definition.type.PperformSubstitution.dec((common.Node)od.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo));
					// The element is named by the occurring attribute and typed by the typerep of
					// that occurrence's decorated type scheme.
					r.add(new PnamedSignatureElement(false, od.synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo), scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)));
				}
			}
			// The list keeps the order in which getAttrOccursOn returned the occurrences.
			return common.ConsCell.fromList(r);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:annotationsForNonterminal", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional children map to nt and e in that order, and named arguments are ignored.
			return PannotationsForNonterminal.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Encodes a two-argument function taking Type and Decorated Env and returning a list
			// of NamedSignatureElement.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:annotationsForNonterminal";
		}
	}
}
