/*
 * Represents a one-element ASTs_c list node built from a single AST_c child h: a runtime
 * production with one child, no forwarding, no annotations and no locals of its own. Its
 * synthesized attribute unparse and the base of errors pass the child's values straight up, while
 * ast wraps the child's ast in a one-element list. Attribute equations live in static Lazy tables
 * shared by every instance and indexed by numbers from Init. initProductionAttributeDefinitions
 * fills those tables, and until it runs the entries it sets are null. The nested Prodleton
 * rebuilds nodes from reflected ASTs or raw child arrays, and Factory builds one from a children
 * array.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class  Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 extends NASTs_c {

	
	// Index of child 'h'
	public static final int i_h = 0;

	/**
	 * One type name per child, in child order, so position 0 matches i_h; Prodleton.getChildTypes
	 * hands out this same array.
	 */
	public static final String[] childTypes = new String[]{"silver:reflect:concretesyntax:AST_c"};

	/**
	 * Every per-local array below has this length and is indexed by the same local key that
	 * getLocal and its siblings take.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[ num_inh_attrs ];
	public static final Lazy[] synthesizedAttributes = new Lazy[ num_syn_attrs ];
	/**
	 * The outer length is 1 because there is one child. The inner arrays are allocated in the
	 * static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

		public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];


	public static final int childInhContextTypeVars[] = new int[]{ -1 };
	public static final int localInhContextTypeVars[] = new int[num_local_attrs];






	static {
	// The child's tables are sized by AST_c's attribute counts, not ASTs_c's, because attributes
	// given to h are numbered in the child's own nonterminal.
	childInheritedAttributes[0] = new Lazy[ NAST_c.num_inh_attrs  ];
	childTransInheritedAttributes[0] = new Lazy[ NAST_c.num_syn_attrs ][];
	childTransDecSites[0] = new Lazy[ NAST_c.num_syn_attrs ];        
}
	
	                                    /**
	                                     * Holds either an unevaluated thunk or an already demanded
	                                     * value. getChild_h swaps in the demanded value.
	                                     */
	                                    private Object child_h;

  
	// Constructor for decorated/abstract (mixed) trees.
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h  ) {
		super(isUniqueInvocation);
		
        // The child is stored as given and is not forced here, so a thunk stays unevaluated until
        // something reads it.
        this.child_h = c_h;  
	}

  // Constructor for decorated/abstract (mixed) trees.
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(final NOriginInfo origin, final Object c_h  ) {
    // Defaults isUniqueInvocation to false.
    this(origin, false, c_h);
  }

  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(final boolean isUniqueInvocation, final Object c_h  ) {
    // Passes a null origin.
    this(null, isUniqueInvocation, c_h);
  }


  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(final Object c_h  ) {
    // Shortest form: null origin and not a unique invocation.
    this(null, c_h);
  }


	/**
	 * Util.demand forces the child, and writing the result back caches it, so later calls skip
	 * evaluation. The cast throws ClassCastException if the demanded value is not an NAST_c.
	 */
	public final NAST_c getChild_h() {
        final NAST_c result = (NAST_c) Util.demand(child_h);
         this.child_h = result;
         return result;
       
	}
  /**
   * Forces child 0. Any other index yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
        switch (index) {
          case 0: return getChild_h();
              default: return null;
        }
  }

    /**
     * Returns the stored child without forcing it, which may be a thunk.
     */
    @Override
  public Object getChildLazy(final int index) {
        switch (index) {
          case 0: return child_h;
              default: return null;
        }
  }

    /**
     * No child has a decoration site, so every index gives null.
     */
    @Override
  public Lazy	getChildDecSite(final int index) {
        switch (index) {          
            default: return null;
        }
  }

    
	public final int getNumberOfChildren()
	{
		return 1;
	}

  

    /**
     * Reads the shared table. An index outside num_syn_attrs throws
     * ArrayIndexOutOfBoundsException, and an attribute with no equation here gives null.
     */
    public Lazy getSynthesized(final int index) {
          return synthesizedAttributes[index];
    }

    public Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }

    public Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }

    public Lazy[][] getLocalTransInheritedAttributes(final int key)
    {
        return localTransInheritedAttributes[key];
    }

    public Lazy[][] getChildTransInheritedAttributes(final int key)
    {
        return childTransInheritedAttributes[key];
    }

    public Lazy[] getLocalTransDecSites(final int key)
    { 
      return localTransDecSites[key];
    }
    
    public Lazy[] getChildTransDecSites(final int key)
    {
        return childTransDecSites[key];
    }




	
	/**
	 * Rebuilds an undecorated copy from the decorated context, taking child h lazily so it is not
	 * forced. The copy gets a null origin and is not a unique invocation.
	 */
	public Node evalUndecorate(final DecoratedNode context2) {

		return
		new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0( 

			 context2.childUndecoratedLazy(i_h)

			
		);
	}



	public boolean hasForward() {
		return false;
	}

	
	/**
	 * Only reachable if a caller ignores hasForward, which is false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int key) {
          return forwardInheritedAttributes[key];
    }

  
  


	
	/**
	 * The local accessors index arrays of length num_local_attrs, so a key outside that range
	 * throws.
	 */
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
	}
	
	public final TypeRep getType() {
		try {
			// Forces child h and checks that its runtime type unifies with AST_c. Any
			// SilverException thrown while doing so is rethrown as a TraceException naming child
			// h.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(((NAST_c)getChild_h())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException sf) {
			throw new TraceException("While constructing type of child \'h\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0\'", sf);
		}
		
		// On success the node's type is always ASTs_c, whatever the child was.
		return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
	}

	static void initProductionAttributeDefinitions() {
		
		// unparse decorates child h and returns its unparse under AST_c's attribute index.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		// Not using Pattern Matching
		
		final OriginContext originCtx = context.originCtx; // dummy to allow origins work
		return context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c);
	}
};

		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		// Not using Pattern Matching
		
		final OriginContext originCtx = context.originCtx; // dummy to allow origins work
		// Builds a one-element list: the head is the child's ast, taken lazily, and the tail is
		// ConsCell.nil. For example, a child whose ast is X yields [X]. The OriginContext is made
		// from the current node.
		return (Object)Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h,Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), ConsCell.nil);
	}
};

	
		// errors is a collection attribute. The CAerrors holder is created only when the slot is
		// still empty, so an existing holder is kept, and then its base value is set.
		if(null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(new Lazy() {
	public final Object eval(final DecoratedNode context) {
		// Not using Pattern Matching
		
		final OriginContext originCtx = context.originCtx; // dummy to allow origins work
		// The errors of the one element, as the cons production gives its head's.
		return context.childDecorated(i_h).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
	}
});

		
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0> {

		/**
		 * Checks run in this order: the result type must unify with ASTs_c, there must be exactly
		 * one child AST, and the annotation names must be empty. Then the child is reified as
		 * AST_c. For example, two child ASTs fail with "expected 1 child(ren), but got 2."
		 */
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 AST.");
			}

			if(childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_h = null;
            // Any reification failure of the child is wrapped so the error names this production
            // and child h.
            try {
              c_h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[0]);
            } catch(SilverException e) {
              throw new ChildReifyTraceException(
                "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0",
                "h",1,0,e);
            }
            
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(c_h);
		}

		/**
		 * Takes the first element of children as h. annos is not read.
		 */
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter= 0;
      final Object c_h = children[counter++];

      counter= 0;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(c_h);
		}

		public final String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
		}
		
		public final RTTIManager.Nonterminalton<NASTs_c> getNonterminalton() {
			return silver.reflect.concretesyntax.NASTs_c.nonterminalton;
		}

		public final String getTypeUnparse() {
			// Human-readable signature: an ASTs_c built from one AST_c child.
			return " => top::ASTs_c ::= h::AST_c ";
		}

		public final int getChildCount() {
 			return 1;
		}

		public final int getAnnoCount() {
			return 0;
		}

    
   	  public final String[]	getOccursInh()	{
   	    return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.occurs_inh;
   	  }
    

      @Override
      public String[] getChildTypes() {
        return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.childTypes; 
      }

      public Lazy[][] getChildInheritedAttributes() {
        return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.childInheritedAttributes;
      }

    

      

	}
	/**
	 * A single Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0> getProdleton() {
		return prodleton;
	}

    public static final NodeFactory<NASTs_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTs_c> {
		/**
		 * Reads only children[0], so an empty array throws ArrayIndexOutOfBoundsException.
		 * originCtx and annotations are not used.
		 */
		public final NASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(children[0]);
		}

		public final AppTypeRep getType() {
			// Describes a function of one argument with no named parameters, taking AST_c and
			// returning ASTs_c.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"));
		}

		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
		}
	}

}
