/*
 * Builds a leaf Strategy node with no children and no forward that defines two synthesized
 * attributes itself in initProductionAttributeDefinitions. Its pp attribute is the text "print()".
 * Its result attribute goes through PunsafeTrace, pairing the value Pjust of the inherited term
 * with an IO action that prints the term's pretty-printed AST followed by two newlines. The term
 * is read from the decorated context, so result can only be demanded after the term attribute has
 * been supplied. The nested Prodleton and Factory rebuild the node after checking that no children
 * or annotations were given.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.PprintT;
import silver.core.PunsafeIO;
import silver.core.PunsafeTrace;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PprintTerm extends NStrategy {

	public static final String[] childTypes = new String[] {
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_printTerm;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * The origin argument is not stored, and there are no children to keep.
	 */
	public PprintTerm(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
		
	}

	public PprintTerm(final NOriginInfo origin) {
		this(origin, false);
	}

	// Constructor with default origin info if not provided
	public PprintTerm(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	// Constructor with default origin info if not provided
	public PprintTerm() {
		this(null);
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// With no children, every index yields null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0; // length of childTypes
	}



	@Override
	public Lazy getSynthesized(final int index) {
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


	@Override
	public Node evalUndecorate(final common.DecoratedNode context) {
		// There are no children to undecorate, so the node itself already serves as its
		// undecorated form.
		return this;
	}


	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward must not be reached; if it is, it throws an
		// internal error.
		return false;
	}


	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:printTerm erroneously claimed to forward");
		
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
		return "silver:rewrite:printTerm";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {

		// Stores the pp definition in the shared attribute table, indexed by the slot Init assigns
		// to pp on Strategy; the value is always the fixed text "print()".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Ptext(false, (new StringCatter("print()")));
			}
		};

		// Stores the result definition; each nested Thunk defers its part until PunsafeTrace or a
		// callee demands it.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// PunsafeTrace gets two thunks: the value to return, and the IO action that
				// prints.
				return (Object)(PunsafeTrace.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					// contextInheritedLazy keeps the term unevaluated, so building the success
					// value does not force the term.
					return new Pjust(false, context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					// The printed string is the Semigroup String append of the shown document and
					// "\n\n"; for a term whose pp shows as "f(x)", the output is "f(x)" followed
					// by two newlines.
					return PprintT.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
					               new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					// 80 is passed as the first argument to show, ahead of the document thunk.
					return ((common.NodeFactory)(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke((new OriginContext(context.getNode(), null)), new Object[] {
					               80,
					               new Thunk(new Thunk.Evaluable() {
				
				@Override
				public final Object eval() {
					// Here the term is forced through inherited, cast to NAST and copied, then
					// decorated under this context with no extra inherited attributes; its pp
					// attribute is read using the index Init in silver.langutil.reflect assigns to
					// pp on AST.
					return ((Decorable)(new OriginContext(context.getNode(), null)).attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST);
				}
			})
					}, null);
				}
			}), (new StringCatter("\n\n"))
					}, null);
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				@Override
				public final Object eval() {
					// Supplies the IO value that the printT call takes as its second argument.
					return PunsafeIO.invoke(new OriginContext(context.getNode(), null));
				}
			}));
				}
			})));
			}
		};

	}

	public static final RTTIManager.Prodleton<PprintTerm> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PprintTerm> {
		@Override
		public PprintTerm reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");

			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:printTerm AST.");

			// This production takes no children, so any non-empty child list is rejected.
			if (childASTs.length != 0)
				throw new SilverError("Production silver:rewrite:printTerm expected 0 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:printTerm expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");


			// No child ASTs are reified, so rules is not used here.
			return new PprintTerm();
		}

		@Override
		public PprintTerm constructDirect(final Object[] children, final Object[] annos) {
			// Neither children nor annos is read; every call yields a new node with no state.
			int counter = 0;

			counter = 0;

			return new PprintTerm();
		}

		@Override
		public String getName() { return "silver:rewrite:printTerm"; }

		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::Strategy ::= "; }

		@Override
		public int getChildCount() { return 0; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public common.RTTIManager.Prodleton<PprintTerm> getProdleton() { return prodleton; }

	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// All three arguments are ignored.
			return new PprintTerm();
		}
		@Override
		public final common.AppTypeRep getType() {
			// FunctionTypeRep(0) applied directly to Strategy encodes a function of no arguments
			// returning Strategy.
			return new common.AppTypeRep((new common.FunctionTypeRep(0, new String[] {})), (new common.BaseTypeRep("silver:rewrite:Strategy")));
		}
		@Override
		public final String toString() { return "silver:rewrite:printTerm"; }
	}


}
