/*
 * Represents an attachNote statement node with three children (keyword token, note expression,
 * semicolon token) and a location annotation, and defines how the node is built, inspected and
 * evaluated. Children are stored as possibly lazy objects, and the typed getters cache the
 * demanded value back into the fields. Static Lazy tables indexed by child, local and attribute
 * number hold the attribute equations, and initProductionAttributeDefinitions fills the entries
 * this production defines. The nested Prodleton rebuilds nodes from reflected ASTs or plain
 * arrays, and the nested Factory builds them from children and annotation arrays. The production
 * never forwards.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PattachNoteStmt extends NProductionStmt {
	/**
	 * Child positions; the same order is used by the constructors, getChild, getChildLazy, reify
	 * and both array-based builders.
	 */
	public static final int i__G_2 = 0;
	public static final int i_note = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only position 1, the note expression, carries a type name; the two token children are null
	 * here.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null };
	/**
	 * The count comes from Init and sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attachNoteStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Each of these three-slot tables has one slot per child, and only slot i_note is allocated in
	 * the static block, so lookups for positions 0 and 2 return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds whatever was passed to the constructor until its getter runs; after
	 * that it holds the value returned by Util.demand.
	 */
	private Object child_attachNoteKwd;
	private Object child_note;
	private Object child_semi;
	static {
		// The note child's tables are sized from NExpr's counts; the trans-inherited tables use
		// the synthesized-attribute count, one row per synthesized attribute of Expr.
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * Shared singletons returned by getProdleton and used wherever a factory for this production
	 * is needed.
	 */
	public static final RTTIManager.Prodleton<PattachNoteStmt> prodleton = new PattachNoteStmt.Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new PattachNoteStmt.Factory();

	/**
	 * The other three constructors delegate here, defaulting isUniqueInvocation to false and
	 * origin to null.
	 */
	public PattachNoteStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attachNoteKwd, final Object c_note, final Object c_semi, final Object location) {
		super(isUniqueInvocation, location);
		this.child_attachNoteKwd = c_attachNoteKwd;
		this.child_note = c_note;
		this.child_semi = c_semi;
	}

	public PattachNoteStmt(final NOriginInfo origin, final Object c_attachNoteKwd, final Object c_note, final Object c_semi, final Object location) {
		this(origin, false, c_attachNoteKwd, c_note, c_semi, location);
	}

	public PattachNoteStmt(final boolean isUniqueInvocation, final Object c_attachNoteKwd, final Object c_note, final Object c_semi, final Object location) {
		this((NOriginInfo) null, isUniqueInvocation, c_attachNoteKwd, c_note, c_semi, location);
	}

	public PattachNoteStmt(final Object c_attachNoteKwd, final Object c_note, final Object c_semi, final Object location) {
		this((NOriginInfo) null, c_attachNoteKwd, c_note, c_semi, location);
	}

        public final TAttachNote_kwd getChild__G_2() {
                // Writing the demanded value back means later calls, and getChildLazy, see the
                // already-demanded child instead of the original object.
                TAttachNote_kwd result = (TAttachNote_kwd) Util.demand(child_attachNoteKwd);
                child_attachNoteKwd = result;
                return result;
        }
        public final NExpr getChild_note() {
                NExpr result = (NExpr) Util.demand(child_note);
                child_note = result;
                return result;
        }
        public final TSemi_t getChild__G_0() {
                TSemi_t result = (TSemi_t) Util.demand(child_semi);
                child_semi = result;
                return result;
        }
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i__G_2:
			return this.getChild__G_2();
		case i_note:
			return this.getChild_note();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_2:
			return this.child_attachNoteKwd;
		case i_note:
			return this.child_note;
		case i__G_0:
			return this.child_semi;
		default:
			return null;
		}
	}

        @Override
        public Lazy getChildDecSite(final int index) {
                // No child of this production has a declaration site, so every index gives null.
                switch(index) {
                default:
                        return null;
                }
        }

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is not range-checked; attributes with no equation in
		// initProductionAttributeDefinitions leave null slots.
		return synthesizedAttributes[index];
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

	public Node evalUndecorate(final DecoratedNode context) {
		// The token children and location are reused as stored, while the note child is taken
		// undecorated from the decorated context; the shorter constructor makes the copy with
		// isUniqueInvocation false.
		return new PattachNoteStmt(child_attachNoteKwd, context.childUndecoratedLazy(i_note), child_semi, anno_silver_core_location);
	}

        @Override
        public boolean hasForward() { return false; }

        @Override
        public Node evalForward(final DecoratedNode context) {
                // hasForward returns false, so reaching this method signals an inconsistency
                // rather than a user error.
                throw new SilverInternalError("Production silver:compiler:definition:core:attachNoteStmt erroneously claimed to forward");
        }

        @Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Kept to satisfy the node interface even though the production has no forward.
		return PattachNoteStmt.forwardInheritedAttributes[index];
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
		return "silver:compiler:definition:core:attachNoteStmt";
	}

	@Override
	public final TypeRep getType() {
		// Each child's runtime type is unified with its declared type in child order, which
		// demands all three children; the first mismatch raises SilverInternalError, and any
		// SilverException is wrapped in a TraceException naming that child.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:attachNoteStmt\'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_note()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'note\' of production \'silver:compiler:definition:core:attachNoteStmt\'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:attachNoteStmt\'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PattachNoteStmt> {
		/**
		 * Validation runs in a fixed order: result type, child count, annotation names, then each
		 * child and the annotation; for example, two child ASTs fail with "expected 3 child(ren),
		 * but got 2." before any child is reified.
		 */
		public PattachNoteStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Location is the only annotation, so it sits at index 0 of annotationASTs.
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// The requested resultType must unify with ProductionStmt, otherwise the message
			// reports both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attachNoteStmt AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:attachNoteStmt expected 3 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals needs exactly one name, silver:core:location; an extra or missing
				// annotation fails here.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:core:attachNoteStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// childIndex moves forward only after a child reifies, so each childASTs lookup reads
			// the next position in order.
			int childIndex = 0;
			Object c_attachNoteKwd = null;
			Object c_note;
			try {
				c_attachNoteKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), childASTs[childIndex]);
				childIndex += 1;
				c_note = null;
			} catch(final SilverException e) {
				// The trace exception records the production, child name, total child count and
				// the failing position.
				throw new ChildReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "_G_2", 3, 0, e);
			}
			Object c_semi;
			try {
				c_note = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[childIndex]);
				childIndex += 1;
				c_semi = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "note", 3, 1, e);
			}
			Object location;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[childIndex]);
				childIndex += 1;
				location = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "_G_0", 3, 2, e);
			}
			try {
				// The location annotation is reified against silver:core:Location after all three
				// children succeed.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "silver:core:location", e);
			}
			return new PattachNoteStmt(c_attachNoteKwd, c_note, c_semi, location);
		}

		/**
		 * Reads children and annotations by position, resetting the counter to 0 for annotations;
		 * the arrays need at least three and one entries or an ArrayIndexOutOfBoundsException is
		 * thrown.
		 */
		public PattachNoteStmt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_attachNoteKwd = children[counter];
			counter++;
			final Object c_note = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PattachNoteStmt(c_attachNoteKwd, c_note, c_semi, location);
		}

		public String getName() {
			return "silver:compiler:definition:core:attachNoteStmt";
		}

		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		public String getTypeUnparse() {
			// Unparsed signature: a ProductionStmt built from the keyword, a note expression and a
			// semicolon.
			return "top::ProductionStmt ::= 'attachNote' note::Expr ';' ";
		}

		public int getChildCount() {
			return 3;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so it resolves to the inherited static
			// field.
			return PattachNoteStmt.occurs_inh;
		}

		public String[] getChildTypes() {
			return PattachNoteStmt.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PattachNoteStmt.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PattachNoteStmt> getProdleton() {
		return PattachNoteStmt.prodleton;
	}

	public static final class Factory extends NodeFactory<NProductionStmt> {

		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect: children 0 to 2, then annotation 0 as the
			// location.
			return new PattachNoteStmt(children[0], children[1], children[2], annotations[0]);
		}

		public final AppTypeRep getType() {
			// The type is built as nested applications: a three-argument function type with a
			// named location parameter, applied in turn to AttachNote_kwd, Expr, Semi_t, Location
			// and finally the ProductionStmt result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:attachNoteStmt";
		}
	}

	/**
	 * Fills the equation slots this production defines; until it runs those slots stay null, and
	 * getSynthesized and getChildInheritedAttributes return null for them.
	 */
	static void initProductionAttributeDefinitions() {
		PattachNoteStmt.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends the note's unparse to the literal "attachNote " using the String
				// Semigroup append; a note unparsing as x gives "attachNote x".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("attachNote "), context.childDecoratedSynthesizedLazy(i_note, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
			}

		};
		childInheritedAttributes[i_note][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The note expression is decorated with isRoot set to false.
				return false;
			}

		};
		childInheritedAttributes[i_note][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The note expression receives an empty originRules list.
				return ConsCell.nil;
			}

		};
		PattachNoteStmt.synthesizedAttributes[Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a one-element list holding the decorated note child, with the current
				// node as the origin context.
				return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_note), ConsCell.nil);
			}

		};
	}

}
