/*
 * Implements the Silver production errorTransAttrDefLHS, a DefLHS built from two already-decorated
 * children, q (a QName) and attr (a QNameAttrOccur), plus a location annotation. Instances hold
 * only their children, stored lazily; every attribute equation sits in static tables shared by all
 * instances. initProductionAttributeDefinitions fills those tables, and a DecoratedNode later
 * reads them through getSynthesized and the other getters. The nested Prodleton rebuilds a node
 * from an AST (reify) or from raw arrays (constructDirect), and Factory lets the production be
 * called as a curried function value. The production does not forward: its errors always include
 * q's lookup errors, plus a "Cannot define attributes on" error unless its typerep is an error
 * type.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Besides the children, each instance stores only what the NDefLHS constructor keeps; all
 * equations are static and are read through the DecoratedNode context passed to them.
 */
public final class PerrorTransAttrDefLHS extends NDefLHS {

	/**
	 * Child access
	 */

	public static final int i_q = 0;

	/**
	 * Child indices match positions in childASTs, in the children array given to constructDirect
	 * and Factory.invoke, and in the per-child static tables.
	 */
	public static final int i_attr = 1;

	/**
	 * Occurs-on Information
	 */

	public static final String[] childTypes = {
		null,
		null
	};

	/**
	 * The local count comes from Init, and occurs_local and every local-indexed table below are
	 * sized by it, so a local attribute key indexes all of them alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorTransAttrDefLHS;

	public static final String[] occurs_local = new String[PerrorTransAttrDefLHS.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefLHS.num_inh_attrs];

	// Resize to NDefLHS.num_syn_attrs because of collections
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];

	/**
	 * The outer index is the child index; the static block below sets each inner array's size from
	 * that child's own nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[PerrorTransAttrDefLHS.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PerrorTransAttrDefLHS.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PerrorTransAttrDefLHS.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PerrorTransAttrDefLHS.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PerrorTransAttrDefLHS.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PerrorTransAttrDefLHS.num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PerrorTransAttrDefLHS.num_local_attrs];

	static {
		// Inherited tables for a child use its nonterminal's inherited-attribute count, while the
		// trans tables are indexed by synthesized attribute, so they use the synthesized count.
		childInheritedAttributes[i_q] = new Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[i_q] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[i_q] = new Lazy[NQName.num_syn_attrs];
		childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childTransInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[i_attr] = new Lazy[NQNameAttrOccur.num_syn_attrs];
	}

	/**
	 * Runtime type information for this production, used by reflection to rebuild it from an AST
	 * or from arrays and to report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorTransAttrDefLHS> {

		@Override
		public PerrorTransAttrDefLHS reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs,
				String[] annotationNames, NAST[] annotationASTs) {
			// Names and ASTs are paired by position, so the two arrays must have the same length.
			assert(annotationNames.length == annotationASTs.length);

			int ia_silver_core_location = 0;

			{
				// The requested result type must unify with DefLHS; asking for any other
				// nonterminal is reported as a SilverError naming both types.
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", " +
							"but found " + givenType.toString() +
										" production silver:compiler:definition:core:errorTransAttrDefLHS AST.");
				}
			}

			// Arity is checked before any child is touched, so childASTs[0] and childASTs[1] below
			// are always in range.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:core:errorTransAttrDefLHS expected " + 2 + " child(ren), " +
										"but got " + childASTs.length + ".");
			} {
				String[] expectedAnnotationNames = {"silver:core:location"};

				// Arrays.equals is exact and order-sensitive, so a missing, extra or differently
				// named annotation fails here; this also guarantees annotationASTs[0] below
				// exists.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:core:errorTransAttrDefLHS expected " +
							Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " +
							"but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}

			Object c_q = null;
			try {
				// Each child is reified as a Decorated type, matching the Decorated! children in
				// the signature; a failure is rethrown as a trace exception carrying the child's
				// name and position so the bad subtree can be found.
				c_q = Reflection.reify(
						rules,
						new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")),
						childASTs[0]);
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorTransAttrDefLHS", "q", 2, 0, ex);
			}

			Object c_attr = null;
			try {
				c_attr = Reflection.reify(
						rules,
						new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")),
						childASTs[1]);
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorTransAttrDefLHS", "attr", 2, 1, ex);
			}

			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(
						rules,
						new BaseTypeRep("silver:core:Location"),
						annotationASTs[0]);
			} catch(SilverException ex) {
				// Annotation failures are wrapped the same way, but identified by annotation name
				// rather than position.
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorTransAttrDefLHS", "silver:core:location", ex);
			}

			return new PerrorTransAttrDefLHS(
					c_q, c_attr, a_silver_core_location);
		}

		@Override
		public PerrorTransAttrDefLHS constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_q = children[counter];
			counter++;
			Object c_attr = children[counter];
			counter++;
			// The counter restarts because annotations come from a separate array; children must
			// be in i_q, i_attr order and annos must hold only the location.
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PerrorTransAttrDefLHS(
					c_q, c_attr, a_silver_core_location);
		}


		@Override
		public String getName() {
			return "silver:compiler:definition:core:errorTransAttrDefLHS";
		}

		@Override
		public RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
			return NDefLHS.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The signature as written in Silver, used for display; the empty string closes the
			// child list.
			return "top::DefLHS ::= q::Decorated! QName " + "attr::Decorated! QNameAttrOccur " + ""; 
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PerrorTransAttrDefLHS.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PerrorTransAttrDefLHS.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PerrorTransAttrDefLHS.childInheritedAttributes;
		}

	}

	/**
	 * Children are stored as given, possibly as unevaluated thunks, and are resolved the first
	 * time a getter demands them.
	 */
	public PerrorTransAttrDefLHS(NOriginInfo origin, boolean isUniqueInvocation, Object c_q, Object c_attr, Object a_silver_core_location) {
		super(true, a_silver_core_location);
		this.child_q = c_q;
		
		this.child_attr = c_attr;
		
	}
	

	public PerrorTransAttrDefLHS(NOriginInfo origin, Object c_q, Object c_attr, Object a_silver_core_location) {
		this(origin, false, c_q, c_attr, a_silver_core_location);
	}

	public PerrorTransAttrDefLHS(boolean isUniqueInvocation, Object c_q, Object c_attr, Object a_silver_core_location) {
		this((NOriginInfo)null, isUniqueInvocation, c_q, c_attr, a_silver_core_location);
	}

	public PerrorTransAttrDefLHS(Object c_q, Object c_attr, Object a_silver_core_location) {
		this((NOriginInfo)null, c_q, c_attr, a_silver_core_location);
	}

	public final static RTTIManager.Prodleton<PerrorTransAttrDefLHS> prodleton =
			new PerrorTransAttrDefLHS.Prodleton();

	@Override
	public RTTIManager.Prodleton<PerrorTransAttrDefLHS> getProdleton() {
		return PerrorTransAttrDefLHS.prodleton;
	}

	@Override
	public Lazy getSynthesized(int key) {
		// Keys are Init attribute indices; an attribute with no equation in this production yields
		// null.
		return synthesizedAttributes[key];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int index) {
		return PerrorTransAttrDefLHS.localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int index) {
		return PerrorTransAttrDefLHS.childInheritedAttributes[index];
	}
	

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int index) {
		return PerrorTransAttrDefLHS.localTransInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(int index) {
		return PerrorTransAttrDefLHS.childTransInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int index) {
		return PerrorTransAttrDefLHS.localTransDecSites[index];
	}

	@Override
	public Lazy[] getChildTransDecSites(int index) {
		return PerrorTransAttrDefLHS.childTransDecSites[index];
	}

	@Override
	public Lazy getChildDecSite(int index) {
		// The switch has no cases, so no child has a decoration site and every index yields null.
		switch(index) {
		}
		return null;
	}

	// Child definitions
	
	private Object child_q; // Replaced by its demanded value on first access
	/**
	 * Util.demand forces a thunk, and writing the result back means later calls and getChildLazy
	 * see the resolved DecoratedNode instead of re-evaluating it.
	 */
	public final DecoratedNode getChild_q() {
		DecoratedNode result = (DecoratedNode) Util.demand(this.child_q);
		this.child_q = result;
		return result;
	}

	
	private Object child_attr; // Replaced by its demanded value on first access
	public final DecoratedNode getChild_attr() {
		DecoratedNode result = (DecoratedNode) Util.demand(this.child_attr);
		this.child_attr = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_q: return getChild_q();
			case i_attr: return getChild_attr();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored object without forcing it: the original thunk before the first
			// getChild_q/getChild_attr call, the DecoratedNode after.
			case i_q: return this.child_q;
			case i_attr: return this.child_attr;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	
	
	public static final NodeFactory<NDefLHS> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NDefLHS> {
		@Override
		public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children and annotations must arrive in signature order; the location is the only
			// annotation.
			return new PerrorTransAttrDefLHS(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the curried function type: two positional parameters and one named
			// "location", applied in turn to Decorated QName, Decorated QNameAttrOccur and
			// Location, yielding DefLHS.
			return new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(2, new String[]{
									"location"
								}),
								new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))),
							new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))),
						new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:errorTransAttrDefLHS";
		}
	}

	public Node evalUndecorate(final DecoratedNode context) {
		// Undecorating builds a PtransAttrDefLHS, not this production, from the undecorated
		// children; the location is read lazily from the term that context decorated.
		return new PtransAttrDefLHS(
				false,
				Thunk.transformUndecorate(context.childDecoratedLazy(i_q)),
				Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();} })
		);
	}

	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false, so it fails loudly instead
		// of inventing a forward.
		throw new SilverInternalError("Production silver:compiler:definition:core:errorTransAttrDefLHS erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:definition:core:errorTransAttrDefLHS";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each child's runtime type must unify with its declared Decorated type; any failure
			// is wrapped in a TraceException naming the child, so a bad q is reported before attr
			// is checked.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:errorTransAttrDefLHS'", e);
		}
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:errorTransAttrDefLHS'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:DefLHS");
	}

	/**
	 * Must run before any node of this production is decorated, or getSynthesized returns null for
	 * name, unparse, found, errors and typerep.
	 */
	static void initProductionAttributeDefinitions() {
	
{ // Block for defining attributes in a limited scope
	synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { // silver:compiler:definition:core:name occurs on silver:compiler:definition:core:DefLHS, for silver:compiler:definition:core:errorTransAttrDefLHS
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// The definition's name is simply q's name; attr plays no part in it.
	return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
}
};
}
{
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { // silver:langutil:unparse occurs on silver:compiler:definition:core:DefLHS, for silver:compiler:definition:core:errorTransAttrDefLHS
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Joins q and attr with a dot, for example q unparsing as "x" and attr as "y" gives "x.y".
	return new StringCatter((StringCatter)(context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter("."), (StringCatter)(context.childDecorated(i_attr).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur))));
}
};
}
{
	synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { // silver:compiler:definition:core:found occurs on silver:compiler:definition:core:DefLHS, for silver:compiler:definition:core:errorTransAttrDefLHS
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// found is always false for this production.
	return false;
}
};
}
{
	// errors is a collection attribute, so the table entry is a CAerrors that gathers pieces; the
	// null check lets each equation block create it once and append to it rather than overwrite
	// the earlier piece.
	if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(// silver:langutil:errors occurs on silver:compiler:definition:core:DefLHS, for silver:compiler:definition:core:errorTransAttrDefLHS
new Lazy() { // from equation in silver:compiler:definition:core:errorTransAttrDefLHS
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// The first piece passes on the errors produced by looking up q's value.
	return ((DecoratedNode)(context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
}
}
);
}
{
	if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(// silver:langutil:errors occurs on silver:compiler:definition:core:DefLHS, for silver:compiler:definition:core:errorTransAttrDefLHS
new Lazy() { // from equation in silver:compiler:definition:core:errorTransAttrDefLHS
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// If this node's typerep, once decorated, reports isError, no second error is added, so a
	// failed lookup is not reported twice; otherwise one error is made at q's location reading
	// "Cannot define attributes on " plus this node's unparse, e.g. "Cannot define attributes on
	// x.y".
	return ((((Boolean)(((Decorable)(context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type))).booleanValue())?ConsCell.nil:Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_q)))).getAnno_silver_core_location();} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return (Object)(new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Cannot define attributes on "), context.contextSynthesizedLazy(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS) }, null));} }));} }), ConsCell.nil));
}
}
);
}
{
	synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { // silver:compiler:definition:type:typerep occurs on silver:compiler:definition:core:DefLHS, for silver:compiler:definition:core:errorTransAttrDefLHS
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// The typerep comes from q's lookup: its typeScheme, a PolyType, is decorated with this
	// context and its own typerep is returned.
	return (((Decorable)((DecoratedNode)(context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
}
};
}
	}

}
