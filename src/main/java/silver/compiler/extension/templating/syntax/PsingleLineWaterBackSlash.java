/*
 * Models a backslash item inside single-line water text as a tree node with one child, a
 * LiteralBackslash token, and a location annotation. Its attribute equations sit in static tables
 * shared by every instance. initProductionAttributeDefinitions must run before any synthesized
 * lookup, since until then the slots hold null. The getters only index into these tables by keys
 * from Init. Nodes come from the constructors, from Factory using child and annotation arrays, or
 * from Prodleton, which rebuilds a node from an AST after checking its type, child count and
 * annotation names.
 */
package silver.compiler.extension.templating.syntax;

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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Ptext;

public final class PsingleLineWaterBackSlash extends NSingleLineWaterItem {
	/**
	 * Index of the sole child; getChild and getChildLazy switch on it, and any other index yields
	 * null.
	 */
	public static final int i__G_0 = 0;
	

	public static final String[] childTypes = { null };

	/**
	 * Local attribute count comes from Init, so every local table below is sized to match the keys
	 * Init hands out.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterBackSlash;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSingleLineWaterItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NSingleLineWaterItem.num_syn_attrs];
	/**
	 * One slot per child; these outer arrays have length 1 because the production has exactly one
	 * child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PsingleLineWaterBackSlash.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PsingleLineWaterBackSlash.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PsingleLineWaterBackSlash.num_local_attrs][];
	
	/**
	 * One entry per child; -1 is the value given for the single child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Constructor
	
	private Object literal;
	
	/**
	 * Every other constructor funnels here, defaulting origin to null and isUniqueInvocation to
	 * false when they are omitted.
	 */
	public PsingleLineWaterBackSlash(final NOriginInfo origin, final boolean isUniqueInvocation, final Object literal, final Object location) {
		super(isUniqueInvocation, location);
		this.literal = literal;
	}

	public PsingleLineWaterBackSlash(final NOriginInfo origin, final Object literal, final Object location) {
		this(origin, false, literal, location);
	}

	public PsingleLineWaterBackSlash(final boolean isUniqueInvocation, final Object literal, final Object location) {
		this(null, isUniqueInvocation, literal, location);
	}

	public PsingleLineWaterBackSlash(final Object literal, final Object location) {
		this(null, literal, location);
	}
	
	
	// Child access
	
	public final TLiteralBackslash getChild__G_0() {
		// The child may still be an unevaluated thunk; demand forces it, and storing the result
		// back means later calls reuse the forced value instead of evaluating again.
		TLiteralBackslash result = (TLiteralBackslash) Util.demand(literal);
		literal = result;
		return result;
	}
	
	
	// Children access
	
	public Object getChild(final int index) {
		switch (index) {
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_0:
			// Returns the field as is, which is either the original thunk or the forced token if
			// getChild__G_0 has already run.
			return literal;
		default:
			return null;
		}
	}
	
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// With no cases, every index gives null.
		default:
			return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	
	// Synthesized attributes impl
	
	public Lazy getSynthesized(final int index) {
		// Reads the static table, so the result is null unless initProductionAttributeDefinitions
		// has filled that index.
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	public Node evalUndecorate(final DecoratedNode context) {
		// The node keeps no decoration state of its own, so undecorating gives back the same
		// object.
		return this;
	}
	
	public boolean hasForward() {
		// Callers must check this before evalForward; since it is false, evalForward only throws.
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineWaterBackSlash erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:extension:templating:syntax:singleLineWaterBackSlash";
	}
	
	public final TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with LiteralBackslash; on
			// success the production type is returned regardless of the child.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslash"), Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Wraps any failure, including the unification error above, with the child and
			// production names for tracing.
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:singleLineWaterBackSlash'", e);
		}
		
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
	}
	
	// Static initializers for attribute equations
	static void initProductionAttributeDefinitions() {
		// waterString yields a string of two backslash characters, while waterDoc below yields a
		// pretty-print text of just one, so the two attributes differ in length.
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new Lazy() { //silver_compiler_extension_templating_syntax_waterString
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter("\\\\");
				}
		};
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new Lazy() { //silver_compiler_extension_templating_syntax_waterDoc
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The first Ptext argument is passed as false for this single-character text.
				return new Ptext(false, new StringCatter("\\"));
				}
		};
	}

	/**
	 * Shared singleton through which runtime reflection reifies or directly builds this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PsingleLineWaterBackSlash> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineWaterBackSlash> {
		public PsingleLineWaterBackSlash reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are paired by position, so the arrays must be the same
			// length.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;

			// Confirm the type
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
				// Fails if the type the caller asked for cannot unify with SingleLineWaterItem,
				// before any child work is done.
				if (!TypeRep.unify(resultType, givenType))
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineWaterBackSlash AST.");
			}

			// Confirm the number of children
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterBackSlash expected 1 child(ren), but got " + childASTs.length + ".");

			// Confirm the number of annotatons
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares element by element, so the names must be exactly the single
			// location annotation; an empty array or an extra name is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterBackSlash expected "
						+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
						+ Util.namesToString(annotationNames, "none") + ".");


			Object literal = null;
			try {
				// Rebuilds the child as a LiteralBackslash; any failure is rethrown naming child 0
				// of 1.
				literal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslash"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterBackSlash", "_G_0", 1, 0, e);
			}

			Object location;
			try {
				// Index 0 is safe here because the check above guarantees exactly one annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterBackSlash", "silver:core:location", e);
			}

			return new PsingleLineWaterBackSlash(literal, location);
		}

		public PsingleLineWaterBackSlash constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations come in separate arrays, each read from position 0 in
			// declaration order.
			int counter = 0;
			Object literal = children[counter];
			counter++;
			// Restarts the counter because annotations begin at index 0 of their own array.
			counter = 0;
			Object location = annos[counter];
			counter++;


			return new PsingleLineWaterBackSlash(literal, location);
		}

		public String getName() {
			return "silver:compiler:extension:templating:syntax:singleLineWaterBackSlash";
		}
		public RTTIManager.Nonterminalton<NSingleLineWaterItem> getNonterminalton() {
			return NSingleLineWaterItem.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature: the production builds a SingleLineWaterItem from one
			// LiteralBackslash.
			return "top::SingleLineWaterItem ::= LiteralBackslash ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			// Only the location annotation is counted, matching the single expected name checked
			// in reify.
			return 1;
		}
		public String[] getOccursInh() { return PsingleLineWaterBackSlash.occurs_inh; }
		public String[] getChildTypes() { return PsingleLineWaterBackSlash.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PsingleLineWaterBackSlash.childInheritedAttributes; }
	}
	
	public RTTIManager.Prodleton<PsingleLineWaterBackSlash> getProdleton() { return prodleton; }

	/**
	 * Shared factory that builds this production from positional children and annotations.
	 */
	public static final NodeFactory<NSingleLineWaterItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NSingleLineWaterItem> {
		public Factory() {}
		public final NSingleLineWaterItem invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
			// Takes the single child and the single annotation from position 0; arrays shorter
			// than one element fail with an index error.
			return new PsingleLineWaterBackSlash(children[0], anno[0]);
		}
		public final AppTypeRep getType() {
			// Curried form: a function type with one positional parameter and the named location
			// parameter, applied first to LiteralBackslash, then to Location, giving
			// SingleLineWaterItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslash")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"));
		}
		public final String toString() {
			// Prints the full production name, the same one getName returns.
			return "silver:compiler:extension:templating:syntax:singleLineWaterBackSlash";
		}
	}
}
