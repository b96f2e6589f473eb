/*
 * Represents one node of the `attachNote note on e end` expression form as a tree node with five
 * children: three keyword tokens and two expressions, plus a location annotation. Children are
 * stored as given and forced through getters that write the forced value back to the field. The
 * attribute tables are static arrays shared by every instance; initProductionAttributeDefinitions
 * fills them, and they are looked up by integer key. The node never forwards: its unparse rebuilds
 * the source text, its typerep is the typerep of e, and e inherits the parent's origin rules with
 * the note appended. The nested Prodleton rebuilds nodes from ASTs or raw arrays, and Factory
 * builds them from positional arguments.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PnoteAttachment extends NExpr {
	/**
	 * Child indices follow source order: 0 is the attachNote keyword, 1 is note, 2 is the on
	 * keyword, 3 is e and 4 is the end keyword. getChild, getChildLazy and the per-child attribute
	 * tables all key on these values.
	 */
	public static final int i__G_4 = 0;
	public static final int i_note = 1;
	public static final int i__G_2 = 2;
	public static final int i_e = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only the two expression children, at indices 1 and 3, carry a nonterminal type name; the
	 * keyword slots hold null.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", null };
	/**
	 * The local attribute count comes from Init, and every local table below is sized to it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_noteAttachment;
	public static final String[] occurs_local = new String[PnoteAttachment.num_local_attrs];
	/**
	 * These tables are static, so one set of attribute definitions serves all instances; per-node
	 * values come from the DecoratedNode that is passed to each Lazy.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (5); the inner arrays are allocated only in the
	 * static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[PnoteAttachment.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PnoteAttachment.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PnoteAttachment.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PnoteAttachment.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PnoteAttachment.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PnoteAttachment.num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[PnoteAttachment.num_local_attrs];
	static {
		// Only children 1 (note) and 3 (e) get inherited and translation-attribute arrays, sized
		// by the Expr attribute counts; slots 0, 2 and 4 stay null, so table lookups for the
		// keyword children return null.
		PnoteAttachment.childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
		PnoteAttachment.childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
		PnoteAttachment.childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];
		PnoteAttachment.childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
		PnoteAttachment.childTransInheritedAttributes[3] = new Lazy[NExpr.num_syn_attrs][];
		PnoteAttachment.childTransDecSites[3] = new Lazy[NExpr.num_syn_attrs];
		// Both singletons are created once, when the class is initialized; getProdleton returns
		// the prodleton.
		prodleton = new Prodleton();
		factory = new Factory();
	}
	/**
	 * Holds the child exactly as passed to the constructor until the first getChild__G_4 call
	 * replaces it with the demanded token.
	 */
	private Object child_attachNoteKwd;
	public final TAttachNote_kwd getChild__G_4() {
		// Writing the demanded result back means later calls and getChildLazy see the forced token
		// instead of the original value.
		TAttachNote_kwd result = (TAttachNote_kwd)Util.demand(this.child_attachNoteKwd);
		this.child_attachNoteKwd = result;
		return result;
	}
	private Object child_note;
	public final NExpr getChild_note() {
		NExpr result = (NExpr)Util.demand(this.child_note);
		this.child_note = result;
		return result;
	}
	private Object child_onKwd;
	public final TOn_kwd getChild__G_2() {
		TOn_kwd result = (TOn_kwd)Util.demand(this.child_onKwd);
		this.child_onKwd = result;
		return result;
	}
	private Object child_e;
	public final NExpr getChild_e() {
		NExpr result = (NExpr)Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	private Object child_endKwd;
	public final TEnd_kwd getChild__G_0() {
		TEnd_kwd result = (TEnd_kwd)Util.demand(this.child_endKwd);
		this.child_endKwd = result;
		return result;
	}
	/**
	 * The origin argument is accepted but not stored here; isUniqueInvocation and the location
	 * annotation go to the NExpr superclass.
	 */
	public PnoteAttachment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attachNoteKwd, final Object c_note, final Object c_onKwd, final Object c_e, final Object c_endKwd, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_attachNoteKwd = c_attachNoteKwd;
		this.child_note = c_note;
		this.child_onKwd = c_onKwd;
		this.child_e = c_e;
		this.child_endKwd = c_endKwd;
	}
	/**
	 * The shorter constructors default origin to null and isUniqueInvocation to false, and all of
	 * them funnel into the full constructor.
	 */
	public PnoteAttachment(final NOriginInfo origin, final Object c_attachNoteKwd, final Object c_note, final Object c_onKwd, final Object c_e, final Object c_endKwd, final Object a_silver_core_location) {
		this(origin, false, c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, a_silver_core_location);
	}
	public PnoteAttachment(final boolean isUniqueInvocation, final Object c_attachNoteKwd, final Object c_note, final Object c_onKwd, final Object c_e, final Object c_endKwd, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, a_silver_core_location);
	}
	public PnoteAttachment(final Object c_attachNoteKwd, final Object c_note, final Object c_onKwd, final Object c_e, final Object c_endKwd, final Object a_silver_core_location) {
		this(null, c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, a_silver_core_location);
	}
	@Override
	public final Object getChild(final int index) {
		// Forces the child at the given index; any index outside 0 to 4 falls through and yields
		// null.
		switch (index) {
			case i__G_4: return this.getChild__G_4();
			case i_note: return this.getChild_note();
			case i__G_2: return this.getChild__G_2();
			case i_e: return this.getChild_e();
			case i__G_0: return this.getChild__G_0();
		}
		return null;
	}
	@Override
	public final Object getChildLazy(final int index) {
		// Returns the stored child without demanding it, so the result may be either an unforced
		// value or an already forced node.
		switch (index) {
			case i__G_4: return this.child_attachNoteKwd;
			case i_note: return this.child_note;
			case i__G_2: return this.child_onKwd;
			case i_e: return this.child_e;
			case i__G_0: return this.child_endKwd;
		}
		return null;
	}
	@Override
	public final Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index yields null.
		switch (index) {
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		// Matches the length of childTypes and the prodleton's getChildCount.
		return 5;
	}
	@Override
	public final Lazy getSynthesized(final int key) {
		// The key indexes the shared table; a slot that initProductionAttributeDefinitions never
		// filled yields null.
		return PnoteAttachment.synthesizedAttributes[key];
	}
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PnoteAttachment.localInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PnoteAttachment.childInheritedAttributes[key];
	}
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PnoteAttachment.localTransInheritedAttributes[key];
	}
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PnoteAttachment.childTransInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {
		return PnoteAttachment.localTransDecSites[key];
	}
	@Override
	public final Lazy[] getChildTransDecSites(final int key) {
		return PnoteAttachment.childTransDecSites[key];
	}
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		// The keyword children and the location annotation are reused as they stand, while note
		// and e are taken from the context through childUndecoratedLazy.
		return new PnoteAttachment(this.child_attachNoteKwd, context.childUndecoratedLazy(PnoteAttachment.i_note), this.child_onKwd, context.childUndecoratedLazy(PnoteAttachment.i_e), this.child_endKwd, this.anno_silver_core_location);
	}
	@Override
	public final boolean hasForward() {
		// Always false, so evalForward is not meant to be reached; if it is called it throws
		// SilverInternalError.
		return false;
	}
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:noteAttachment erroneously claimed to forward");
	}
	@Override
	public final Lazy getForwardInheritedAttributes(final int key) {
		return PnoteAttachment.forwardInheritedAttributes[key];
	}
	@Override
	public final Lazy getLocal(final int key) {
		return PnoteAttachment.localAttributes[key];
	}
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return PnoteAttachment.localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
		return PnoteAttachment.localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PnoteAttachment.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PnoteAttachment.occurs_local[index];
	}
	@Override
	public final String getName() {
		return "silver:compiler:definition:core:noteAttachment";
	}
	@Override
	public final TypeRep getType() {
		// Checks each child in source order against its declared type by unification, demanding
		// each child along the way; the first failure is wrapped in a TraceException that names
		// the child.
		try {
			final TypeRep type = new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd");
			if(!TypeRep.unify(type, Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:noteAttachment'", e); }

		try {
			final TypeRep type = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(type, Reflection.getType(this.getChild_note()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child 'note' of production 'silver:compiler:definition:core:noteAttachment'", e); }

		try {
			final TypeRep type = new BaseTypeRep("silver:compiler:definition:core:On_kwd");
			if(!TypeRep.unify(type, Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:noteAttachment'", e); }

		try {
			final TypeRep type = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(type, Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:noteAttachment'", e); }

		try {
			final TypeRep type = new BaseTypeRep("silver:compiler:definition:core:End_kwd");
			if(!TypeRep.unify(type, Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:noteAttachment'", e); }

		// After all five checks pass, the result is always the base type Expr.
		final TypeRep type = new BaseTypeRep("silver:compiler:definition:core:Expr");
		return type;
	}
	/**
	 * Fills the shared static tables once; each Lazy reads per-node data only through its context
	 * argument. Until this runs, getSynthesized and the child tables return null for these keys.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse rebuilds the surface form "attachNote " + note + " on " + e + " end". Each later
		// part is a nested thunk, so for note = x and e = y the result is "attachNote X on Y end"
		// where X and Y are the children's own unparses; a space separates the keyword from the
		// note unparse.
		PnoteAttachment.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("attachNote "), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_note, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" on "), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(" end")}, null);
						}
					}) }, null);
				}
			}) }, null);
				}
			}) }, null);
			}
		};
		// The expression's typerep is the one synthesized by child e, so the note never affects
		// the type.
		PnoteAttachment.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		// Neither child is the root expression, so both note and e receive isRoot = false.
		PnoteAttachment.childInheritedAttributes[PnoteAttachment.i_note][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		PnoteAttachment.childInheritedAttributes[PnoteAttachment.i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The note child receives the parent's originRules unchanged.
		PnoteAttachment.childInheritedAttributes[PnoteAttachment.i_note][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The e child receives the parent's originRules followed by a one-element list holding the
		// decorated note. For example, parent rules [r1] give e the list [r1, note]. The singleton
		// sits in a thunk, so it is built only when the append demands it.
		PnoteAttachment.childInheritedAttributes[PnoteAttachment.i_e][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_note), ConsCell.nil);
				}
			}) }, null);
			}
		};
	}
	public static final RTTIManager.Prodleton<PnoteAttachment> prodleton;
	public static final NodeFactory<NExpr> factory;
	/**
	 * Runtime descriptor for this production, used for name lookup, reification from an AST and
	 * direct construction from arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnoteAttachment> {
		public Prodleton() { }
		@Override
		public final String getName() {
			return "silver:compiler:definition:core:noteAttachment";
		}
		@Override
		public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			// A human-readable signature for the production, listing the keyword tokens and the
			// named children in source order.
			return "top::Expr ::= 'attachNote' note::Expr 'on' e::Expr 'end' ";
		}
		@Override
		public final PnoteAttachment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in order: the result type must unify with Expr, there must be exactly
			// five child ASTs, and the annotation names must equal exactly {silver:core:location}.
			// Each failure throws a SilverError that describes the mismatch.
			assert (annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:noteAttachment AST.");
			}
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:core:noteAttachment expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:noteAttachment expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_attachNoteKwd = null;
			// Children are reified in order 0 to 4, each against its declared type; a failure is
			// wrapped in ChildReifyTraceException with the child's name, the total of 5 and its
			// position.
			try { c_attachNoteKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "_G_4", 5, 0, e); }
			Object c_note = null;
			try { c_note = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "note", 5, 1, e); }
			Object c_onKwd = null;
			try { c_onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "_G_2", 5, 2, e); }
			Object c_e = null;
			try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "e", 5, 3, e); }
			Object c_endKwd = null;
			try { c_endKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[4]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "_G_0", 5, 4, e); }
			Object location = null;
			// The single annotation is reified as a Location; a failure is reported with the
			// annotation's name instead of a child position.
			try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); }
			catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:core:noteAttachment", "silver:core:location", e); }
			return new PnoteAttachment(c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, location);
		}
		@Override
		public final PnoteAttachment constructDirect(final Object[] children, final Object[] annos) {
			// Reads children 0 to 4 positionally, then resets the counter to read the annotations
			// from index 0. The arrays must hold at least five and one entries, or the indexing
			// throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_attachNoteKwd = children[counter];
			counter++;
			final Object c_note = children[counter];
			counter++;
			final Object c_onKwd = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c_endKwd = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PnoteAttachment(c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, location);
		}
		@Override
		public final int getChildCount() {
			// Agrees with getNumberOfChildren and the five-slot child tables.
			return 5;
		}
		@Override
		public final int getAnnoCount() {
			// Matches the one annotation, silver:core:location, that reify expects.
			return 1;
		}
		public final String[] getOccursInh() {
			return PnoteAttachment.occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {
			return PnoteAttachment.childTypes;
		}
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return PnoteAttachment.childInheritedAttributes;
		}
	}
	@Override
	public final RTTIManager.Prodleton<PnoteAttachment> getProdleton() {
		return PnoteAttachment.prodleton;
	}
	/**
	 * Builds nodes from positional arrays with the same layout as constructDirect; the originCtx
	 * argument is not used.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnoteAttachment(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a five-argument function type with one named argument, location, is
			// applied in turn to the five child types, then to Location, and finally to the result
			// type Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			// Prints the full production name, the same string that getName returns.
			return "silver:compiler:definition:core:noteAttachment";
		}
	}
}
